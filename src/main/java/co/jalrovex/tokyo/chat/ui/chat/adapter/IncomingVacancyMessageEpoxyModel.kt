/*
 * Binds an incoming vacancy message to a list row: its title, text and time go into text views,
 * the avatar is loaded through Picasso as a circle-cropped image, and an unread marker shows while
 * the message is unread. Epoxy creates the holder via createNewHolder, then calls bind.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.IncomingVacancyMessageModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

@EpoxyModelClass
abstract class IncomingVacancyMessageEpoxyModel :
    BaseEpoxyModel<IncomingVacancyMessageHolder>(R.layout.list_item_incoming_vacancy_message) {

    @EpoxyAttribute
    lateinit var message: IncomingVacancyMessageModel

    override fun createNewHolder(parent: ViewParent): IncomingVacancyMessageHolder {
        return IncomingVacancyMessageHolder(parent)
    }

    override fun bind(holder: IncomingVacancyMessageHolder) = with(holder.binding) {
        tvTitle.text = message.title
        tvText.text = message.text
        tvTime.text = message.time

        // The lambda gets a nullable variant and builds a request sized to the view and cropped to
        // a circle.
        ivAvatar.setImageVariations(message.avatar) {
            Picasso.get().load(it?.url).transform(CropCircleTransformation()).fit().centerCrop()
        }

        // isVisible false sets the marker to GONE, so read messages take no space for it.
        ivUnread.isVisible = !message.isRead
    }
}
