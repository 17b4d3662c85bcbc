/*
 * Binds one photo row: Picasso loads the photo's uri into ivFeedbackPhoto, and the close button
 * passes this row's photo to removeClickListener, with the button disabled when enabled is false.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import android.net.Uri
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.Photo

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

/**
 * A picked photo with its remove button.
 */
@EpoxyModelClass
abstract class FeedbackPhotoEpoxyModel :
    BaseEpoxyModel<FeedbackPhotoHolder>(R.layout.list_item_feedback_photo) {

    @EpoxyAttribute
    lateinit var photo: Photo

    @EpoxyAttribute
    var enabled: Boolean = true

    /**
     * DoNotHash keeps the lambda out of Epoxy's model comparison, so a new listener instance alone
     * does not count as a change to the row.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var removeClickListener: (Photo) -> Unit

    override fun bind(holder: FeedbackPhotoHolder) {
        with(holder.binding) {
            // The uri is parsed from the stored string; fit waits for the view's measured size and
            // centerCrop fills it.
            Picasso.get()
                .load(Uri.parse(photo.uri))
                .fit()
                .centerCrop()
                .into(ivFeedbackPhoto)
            ivClose.isEnabled = enabled
            ivClose.setOnClickListener { removeClickListener(photo) }
        }
    }

    override fun unbind(holder: FeedbackPhotoHolder) {
        holder.binding.ivClose.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): FeedbackPhotoHolder = FeedbackPhotoHolder(parent)
}
