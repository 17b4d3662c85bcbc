/*
 * Epoxy model for a section title row; its one attribute, title, is written to tvTitle on every
 * bind.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A section title on the restaurant info page ("Promotions", "Exclusive dishes").
 */
@EpoxyModelClass
abstract class RestaurantInfoSectionEpoxyModel :
    BaseEpoxyModel<RestaurantInfoSectionHolder>(R.layout.list_item_restaurant_info_section) {

    /**
     * Hashed, so a changed title makes Epoxy rebind the row.
     */
    @EpoxyAttribute
    var title: String = ""

    override fun bind(holder: RestaurantInfoSectionHolder) {
        holder.binding.tvTitle.text = title
    }

    override fun createNewHolder(parent: ViewParent): RestaurantInfoSectionHolder =
        RestaurantInfoSectionHolder(parent)
}
