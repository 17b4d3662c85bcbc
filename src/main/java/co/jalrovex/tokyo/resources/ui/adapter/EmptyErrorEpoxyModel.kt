/*
 * Shows an error message with a retry button for a whole list. The button is visible only when
 * retryClickListener is set, and a click calls the listener the model holds at that moment. unbind
 * removes the click listener again when the view is released.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A list-wide error: its text and a retry button (hidden without a listener).
 */
@EpoxyModelClass
abstract class EmptyErrorEpoxyModel : BaseEpoxyModel<EmptyErrorHolder>(R.layout.list_item_empty_error) {

    @EpoxyAttribute
    var errorText: String? = null

    /**
     * DoNotHash keeps this listener out of the model's equality, so a new lambda with the same
     * text does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var retryClickListener: (() -> Unit)? = null

    override fun bind(holder: EmptyErrorHolder) {
        with(holder.binding) {
            tvErrorMessage.text = errorText
            // Visibility is set on every bind, so a recycled view does not keep the button from an
            // earlier model.
            btnRetry.isVisible = retryClickListener != null
            btnRetry.setOnClickListener { retryClickListener?.invoke() }
        }
    }

    override fun unbind(holder: EmptyErrorHolder) {
        // Drops the click listener, so a reused view does not keep a reference to this model's
        // listener.
        holder.binding.btnRetry.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = EmptyErrorHolder(parent)
}
