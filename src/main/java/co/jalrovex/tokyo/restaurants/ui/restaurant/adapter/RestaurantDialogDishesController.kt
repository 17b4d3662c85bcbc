/*
 * setExclusiveDishes copies the given list and requests a build; buildModels then adds one
 * RestaurantDialogDishEpoxyModel per copied dish, in list order.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantExclusiveDishModel
import com.airbnb.epoxy.EpoxyController

/**
 * The horizontal row of exclusive dishes in the map pin sheets.
 */
class RestaurantDialogDishesController : EpoxyController() {

    private val dishes = mutableListOf<RestaurantExclusiveDishModel>()

    fun setExclusiveDishes(list: List<RestaurantExclusiveDishModel>) {
        dishes.clear()
        dishes.addAll(list)
        requestModelBuild()
    }

    override fun buildModels() {
        // Model ids come from dish ids, so ids must be unique in the list for Epoxy to tell rows
        // apart.
        dishes.forEach { dish ->
            RestaurantDialogDishEpoxyModel_()
                .id("exclusive_dish:${dish.id}")
                .dish(dish)
                .addTo(this)
        }
    }
}
