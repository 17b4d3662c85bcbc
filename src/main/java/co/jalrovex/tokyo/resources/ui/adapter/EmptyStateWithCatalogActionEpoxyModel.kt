/*
 * Empty-state row with an image, a message and a button leading to the catalog. bind loads
 * imageDrawableRes, sets the text and sends button taps to catalogClickListener.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EmptyStateWithCatalogActionEpoxyModel :
    BaseEpoxyModel<EmptyStateWithCatalogActionHolder>(R.layout.list_item_empty_state_catalog_action) {

    @EpoxyAttribute
    lateinit var text: String

    /**
     * Drawable resource id for ivImage; it stays 0 unless the builder sets it.
     */
    @EpoxyAttribute
    var imageDrawableRes: Int = 0

    @EpoxyAttribute
    lateinit var catalogClickListener: () -> Unit

    override fun bind(holder: EmptyStateWithCatalogActionHolder) {
        with(holder.binding) {
            ivImage.setImageResource(imageDrawableRes)
            tvTitle.text = text

            // The listener is replaced on each bind, so the button calls the current model's
            // callback.
            btnGoToMenu.setOnClickListener {
                catalogClickListener()
            }
        }
    }

    override fun createNewHolder(parent: ViewParent) = EmptyStateWithCatalogActionHolder(parent)

}
