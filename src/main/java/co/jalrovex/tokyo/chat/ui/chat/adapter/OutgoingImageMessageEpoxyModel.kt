/*
 * Fills the outgoing image row from an OutgoingImageMessageModel: the image loaded through
 * Picasso, the caption and the time.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.OutgoingImageMessageModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

/**
 * An image the user sent, with its optional caption.
 */
@EpoxyModelClass
abstract class OutgoingImageMessageEpoxyModel : BaseEpoxyModel<OutgoingImageMessageHolder>(
    R.layout.list_item_outgoing_image_message
) {

    /**
     * Must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var message: OutgoingImageMessageModel

    override fun createNewHolder(parent: ViewParent): OutgoingImageMessageHolder {
        return OutgoingImageMessageHolder(parent)
    }

    override fun bind(holder: OutgoingImageMessageHolder) = with(holder.binding) {
        // The lambda receives a possibly null variation and builds the Picasso request from its
        // url, sized to the view and center-cropped.
        ivImage.setImageVariations(message.image) {
            Picasso.get().load(it?.url).fit().centerCrop()
        }
        // The text is set even when it will be hidden, so a reused row never keeps an earlier
        // caption.
        tvText.text = message.text
        // A message without caption shows the image alone.
        tvText.isVisible = !message.text.isNullOrBlank()
        tvTime.text = message.time
    }
}
