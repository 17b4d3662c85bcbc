/*
 * Shows an error row for categories that failed to load, with the error text placed in a string
 * resource. Its retry button calls retryClickListener, and unbind clears that listener.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute

@EpoxyModelClass
abstract class CategoriesErrorEpoxyModel : BaseEpoxyModel<CategoriesErrorHolder>(R.layout.list_item_categories_error) {

    @EpoxyAttribute
    lateinit var errorText: String

    @EpoxyAttribute
    lateinit var retryClickListener: () -> Unit

    override fun bind(holder: CategoriesErrorHolder) = with(holder.binding) {
        // errorText is passed as the format argument of the resource, so the resource's
        // placeholder decides where the text appears.
        tvTitle.text = root.context.getString(R.string.error_catalog_categories, errorText)
        btnRetry.setOnClickListener { retryClickListener() }
    }

    override fun unbind(holder: CategoriesErrorHolder) = with(holder.binding) {
        btnRetry.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = CategoriesErrorHolder(parent)
}
