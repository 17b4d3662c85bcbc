/*
 * Binds the segmented tab control sbCatalogType to a selected tab index and to a listener that
 * gets the tapped position. A full bind sets the icon on tab 1, attaches the listener and applies
 * the selection. The diff-aware bind overload skips all of that unless the listener or the shown
 * tab differs. unbind detaches the listener.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel

@EpoxyModelClass
abstract class CatalogTypeSelectionEpoxyModel : BaseEpoxyModel<CatalogTypeSelectionHolder>(R.layout.list_item_catalog_type_selection) {

    @EpoxyAttribute
    lateinit var tabSelectionListener: (position: Int) -> Unit

    @EpoxyAttribute
    var selectedTab: Int = 0

    override fun bind(holder: CatalogTypeSelectionHolder) = with(holder.binding) {
        // Tab index 1 gets its icon again on every full bind, so a recycled view always shows it.
        sbCatalogType.setIconForTab(1, R.drawable.ic_discount_10_percent)
        sbCatalogType.setTabSelectionListener(tabSelectionListener)
        sbCatalogType.selectedTabPosition = selectedTab
    }

    override fun unbind(holder: CatalogTypeSelectionHolder) = with(holder.binding) {
        sbCatalogType.setTabSelectionListener(null)
    }

    // Rebind only when the listener or the selected tab has changed
    override fun bind(holder: CatalogTypeSelectionHolder, previouslyBoundModel: EpoxyModel<*>) = when {
        (previouslyBoundModel as CatalogTypeSelectionEpoxyModel).tabSelectionListener != tabSelectionListener -> {
            // A listener counts as changed when the lambda instance is different, because function
            // values compare by reference here.
            super.bind(holder, previouslyBoundModel)
        }
        // This compares with the tab the view currently shows, not with the previous model's
        // value. For example, if selectedTab is 0 and the user has since tapped tab 1, then 0 != 1
        // and the view is rebound back to 0.
        selectedTab != holder.binding.sbCatalogType.selectedTabPosition -> {
            super.bind(holder, previouslyBoundModel)
        }
        else -> Unit
    }

    override fun createNewHolder(parent: ViewParent) = CatalogTypeSelectionHolder(parent)
}
