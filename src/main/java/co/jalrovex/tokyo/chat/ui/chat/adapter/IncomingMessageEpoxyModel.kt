/*
 * Binds an incoming text message row: an optional title, text with tappable links, time, a round
 * avatar and an unread dot.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.IncomingMessageModel
import co.jalrovex.tokyo.utils.presentation.model.Image
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

@EpoxyModelClass
abstract class IncomingMessageEpoxyModel: BaseEpoxyModel<IncomingMessageHolder>(R.layout.list_item_incoming_text_message) {

    @EpoxyAttribute
    lateinit var message: IncomingMessageModel

    override fun createNewHolder(parent: ViewParent): IncomingMessageHolder {
        return IncomingMessageHolder(parent)
    }

    override fun bind(holder: IncomingMessageHolder) {
        val binding = holder.binding
        binding.tvTitle.text = message.title
        // Hidden when the title is null, empty or only whitespace; a title of "  " gives GONE.
        binding.tvTitle.visibility = if(message.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvText.text = message.text
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()

        binding.tvTime.text = message.time
        // Remote avatars pass their variant list and load the URL of the variant given to the
        // lambda. Local avatars pass an empty list and load their own image, re-read from
        // message.avatar.
        when (val avatar = message.avatar) {
            is Image.Remote -> binding.ivAvatar.setImageVariations(avatar.image) {
                Picasso
                    .get()
                    .load(it?.url)
                    .transform(CropCircleTransformation())
                    .fit()
                    .centerCrop()
            }
            is Image.Local -> binding.ivAvatar.setImageVariations(emptyList()) {
                Picasso
                    .get()
                    .load((message.avatar as Image.Local).image)
                    .transform(CropCircleTransformation())
                    .fit()
                    .centerCrop()
            }
        }

        // The unread dot is shown only while the message is unread.
        binding.ivUnread.visibility = if(message.isRead) View.GONE else View.VISIBLE
    }

}
