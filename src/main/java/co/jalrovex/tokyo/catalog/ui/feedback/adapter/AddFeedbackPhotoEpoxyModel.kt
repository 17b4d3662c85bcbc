/*
 * Epoxy model for the tile that adds a photo to feedback. The controller sets enabled and the
 * click callback, and bind applies both to the root view. unbind clears the listener, so a
 * recycled view cannot fire a callback from an earlier model.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash

open class AddFeedbackPhotoEpoxyModel :
    BaseEpoxyModel<AddFeedbackPhotoHolder>(R.layout.list_item_feedback_add_photo) {

    @EpoxyAttribute
    var enabled: Boolean = true
    /**
     * DoNotHash keeps the lambda out of Epoxy's change diffing, so a new lambda instance alone
     * does not trigger a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: AddFeedbackPhotoHolder) {
        holder.binding.root.isEnabled = enabled
        holder.binding.root.setOnClickListener { this.clickListener() }
    }

    override fun unbind(holder: AddFeedbackPhotoHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = AddFeedbackPhotoHolder(parent)
}
