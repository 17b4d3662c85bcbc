/*
 * Starts the image and text shimmers when a placeholder is bound and stops both when it is
 * unbound. This keeps recycled views from animating after they leave the list. Both catalog
 * controllers add four of these per loading state, each spanning one of two columns.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyModelClass

/**
 * A shimmering placeholder in place of a category while the categories load.
 */
@EpoxyModelClass
abstract class CatalogCategoryLoaderEpoxyModel :
    BaseEpoxyModel<CatalogCategoryLoaderHolder>(R.layout.list_item_catalog_category_loader) {

    override fun bind(holder: CatalogCategoryLoaderHolder) {
        with(holder.binding) {
            ivImage.startShimmer()
            containerTextViews.startShimmer()
        }
    }

    override fun unbind(holder: CatalogCategoryLoaderHolder) {
        with(holder.binding) {
            ivImage.stopShimmer()
            containerTextViews.stopShimmer()
        }
    }

    override fun createNewHolder(parent: ViewParent): CatalogCategoryLoaderHolder = CatalogCategoryLoaderHolder(parent)
}
