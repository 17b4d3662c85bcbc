package co.jalrovex.tokyo.catalog.ui.common.adapter

import android.view.View

import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A spinner row, shown while a list or its next page loads.
 */
@EpoxyModelClass
abstract class CatalogProgressEpoxyModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_catalog_progress
}
