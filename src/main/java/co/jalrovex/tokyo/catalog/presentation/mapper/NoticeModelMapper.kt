/*
 * Maps a profile notice to the catalog's notice model by its type, choosing a Colored variant with
 * a background and icon or a White variant with only an icon; text and link pass through
 * unchanged.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.NoticeModel
import co.jalrovex.tokyo.profile_core.domain.entities.NoticeEntity
import toothpick.InjectConstructor

@InjectConstructor
internal class NoticeModelMapper {
    /**
     * The when covers each Type without an else branch, so a new type value needs its own branch
     * here.
     */
    operator fun invoke(notice: NoticeEntity): NoticeModel = when (notice.type) {
        // ALERT, INFO, WARNING and FIFTEEN_YEARS use Colored, each with its own background and
        // icon pair.
        NoticeEntity.Type.ALERT -> {
            NoticeModel.Colored(
                background = R.drawable.bg_notice_alert,
                icon = R.drawable.ic_notice_alert,
                text = notice.text,
                link = notice.link
            )
        }
        // BIRTHDAY and PROMOTION use White, which takes no background; PROMOTION shows the gift
        // icon.
        NoticeEntity.Type.BIRTHDAY -> {
            NoticeModel.White(
                icon = R.drawable.ic_notice_birthday,
                text = notice.text,
                link = notice.link
            )
        }
        NoticeEntity.Type.INFO -> {
            NoticeModel.Colored(
                background = R.drawable.bg_notice_info,
                icon = R.drawable.ic_notice_info,
                text = notice.text,
                link = notice.link
            )
        }
        NoticeEntity.Type.PROMOTION -> {
            NoticeModel.White(
                icon = R.drawable.ic_notice_gift,
                text = notice.text,
                link = notice.link
            )
        }
        NoticeEntity.Type.WARNING -> {
            NoticeModel.Colored(
                background = R.drawable.bg_notice_warning,
                icon = R.drawable.ic_notice_warning,
                text = notice.text,
                link = notice.link
            )
        }
        NoticeEntity.Type.FIFTEEN_YEARS -> {
            NoticeModel.Colored(
                background = R.drawable.bg_notice_fifteen_years,
                icon = R.drawable.ic_notice_fifteen_years,
                text = notice.text,
                link = notice.link
            )
        }
    }
}
