package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.NoticeModel
import co.jalrovex.tokyo.profile_core.domain.entities.NoticeEntity
import toothpick.InjectConstructor

@InjectConstructor
internal class NoticeModelMapper {
    /**
     * The when is exhaustive, so a new NoticeEntity.Type will not compile until it is mapped here.
     * ALERT, INFO, WARNING and FIFTEEN_YEARS get colored backgrounds. BIRTHDAY and PROMOTION use
     * the white variant, which takes only an icon. Text and link pass through unchanged in every
     * branch.
     */
    operator fun invoke(notice: NoticeEntity): NoticeModel = when (notice.type) {
        NoticeEntity.Type.ALERT -> {
            NoticeModel.Colored(
                backgroundRes = R.drawable.bg_notice_alert,
                iconRes = R.drawable.ic_notice_alert,
                text = notice.text,
                url = notice.link
            )
        }
        NoticeEntity.Type.BIRTHDAY -> {
            NoticeModel.White(
                iconRes = R.drawable.ic_notice_birthday,
                text = notice.text,
                url = notice.link
            )
        }
        NoticeEntity.Type.INFO -> {
            NoticeModel.Colored(
                backgroundRes = R.drawable.bg_notice_info,
                iconRes = R.drawable.ic_notice_info,
                text = notice.text,
                url = notice.link
            )
        }
        NoticeEntity.Type.PROMOTION -> {
            NoticeModel.White(
                iconRes = R.drawable.ic_notice_gift,
                text = notice.text,
                url = notice.link
            )
        }
        NoticeEntity.Type.WARNING -> {
            NoticeModel.Colored(
                backgroundRes = R.drawable.bg_notice_warning,
                iconRes = R.drawable.ic_notice_warning,
                text = notice.text,
                url = notice.link
            )
        }
        NoticeEntity.Type.FIFTEEN_YEARS -> {
            NoticeModel.Colored(
                backgroundRes = R.drawable.bg_notice_fifteen_years,
                iconRes = R.drawable.ic_notice_fifteen_years,
                text = notice.text,
                url = notice.link
            )
        }
    }
}
