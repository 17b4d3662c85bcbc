/*
 * Epoxy model for an error card whose retry button calls retryClickListener. bind attaches the
 * click handler and unbind clears it, so a recycled view doesn't keep the old listener.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import androidx.cardview.widget.CardView

import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.button.MaterialButton

@EpoxyModelClass
abstract class TokinderErrorEpoxyModel : EpoxyModel<CardView>() {
    override fun getDefaultLayout() = R.layout.list_item_tokinder_error

    /**
     * Read only when the button is clicked, so it must be set before then or the click throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var retryClickListener: () -> Unit

    override fun bind(view: CardView) {
        with(view) {
            findViewById<MaterialButton>(R.id.btnRetry).setOnClickListener { retryClickListener() }
        }
    }

    override fun unbind(view: CardView) {
        with(view) {
            findViewById<MaterialButton>(R.id.btnRetry).setOnClickListener(null)
        }
    }
}
