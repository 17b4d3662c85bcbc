/*
 * Binds one tag row: the checkbox shows the tag's name and selection, an icon shows when the tag
 * has image variants, and any tap, on the checkbox or elsewhere in the row, passes the same filter
 * to clickListener.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.FilterModel
import co.jalrovex.tokyo.resources.presentation.models.Image

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

/**
 * One tag of the filter sheet: its icon and a checkbox with its name.
 */
@EpoxyModelClass
abstract class FilterEpoxyModel : BaseEpoxyModel<FilterHolder>(R.layout.list_item_catalog_filter) {

    @EpoxyAttribute
    lateinit var filter: FilterModel

    @EpoxyAttribute(DoNotHash)
    lateinit var clickListener: (FilterModel) -> Unit

    override fun bind(holder: FilterHolder) {
        with(holder.binding) {
            // Dropped first so that setting isChecked from the model cannot call clickListener for
            // a recycled row.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.text = filter.name
            checkbox.isChecked = filter.isSelected
            checkbox.setOnCheckedChangeListener { _, _ -> clickListener(filter) }

            // Only an Image.Variants small icon is shown; a null icon, a null small image or
            // another Image type hides ivFilter.
            val icon = filter.icon?.small as? Image.Variants
            ivFilter.isVisible = icon != null
            if (icon != null) {
                ivFilter.setImageVariations(icon.variants) { variant ->
                    Picasso.get().load(variant?.url).fit().centerInside()
                }
            }
            root.setOnClickListener { clickListener(filter) }
        }
    }

    /**
     * Both listeners are cleared so the recycled view keeps no lambda.
     */
    override fun unbind(holder: FilterHolder) {
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): FilterHolder = FilterHolder(parent)
}
