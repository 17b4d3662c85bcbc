/*
 * Epoxy model that binds the book button row and forwards taps to the clickListener set by its
 * controller.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The "Book a table" button of the restaurant info page.
 */
@EpoxyModelClass
abstract class RestaurantInfoBookPlaceButtonEpoxyModel :
    BaseEpoxyModel<RestaurantInfoBookPlaceButtonHolder>(R.layout.list_item_restaurant_info_book_button) {

    /**
     * DoNotHash keeps a newly created lambda from counting as a model change, so a rebuild with a
     * fresh listener does not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: RestaurantInfoBookPlaceButtonHolder) {
        // The lambda reads clickListener at tap time, through the project's double-click helper.
        holder.binding.btnBookPlace.setPreventDoubleClickListener { clickListener() }
    }

    override fun unbind(holder: RestaurantInfoBookPlaceButtonHolder) {
        // Detached on unbind so a recycled button no longer calls this model's listener.
        holder.binding.btnBookPlace.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): RestaurantInfoBookPlaceButtonHolder =
        RestaurantInfoBookPlaceButtonHolder(parent)
}
