/*
 * Builds the restaurants tab list from a loading flag, an error model and a copied restaurant
 * list. Every setter requests a build. buildModels adds the progress and error rows by their
 * flags, then one row per restaurant, wired to the about and booking callbacks.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import co.jalrovex.tokyo.resources.ui.adapter.BaseEpoxyController
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.AutoModel

/**
 * The restaurants tab list. Progress, error and rows each have their own flag; every setter
 * rebuilds.
 */
class RestaurantsListController(
    private val aboutClickListener: (RestaurantListModel) -> Unit,
    private val bookingClickListener: (RestaurantListModel) -> Unit,
    private val retryClickListener: () -> Unit
) : BaseEpoxyController() {

    /**
     * Private copy filled by setRestaurants, so later changes to the caller's list are not seen.
     */
    private val restaurants = mutableListOf<RestaurantListModel>()

    @AutoModel
    lateinit var emptyProgress: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_

    /**
     * The three inputs don't exclude each other; RestaurantsListFragment resets the others before
     * setting one.
     */
    var showLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var error: SimpleErrorModel = SimpleErrorModel(false)
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setRestaurants(list: List<RestaurantListModel>) {
        restaurants.clear()
        restaurants.addAll(list)
        requestModelBuild()
    }

    override fun buildModels() {
        emptyProgress.addIf(showLoading, this)
        errorState
            .errorText(error.description)
            .retryClickListener(retryClickListener)
            .addIf(error.visible, this)

        // Row ids come from restaurant ids, which must be unique in the list for Epoxy to tell
        // rows apart.
        restaurants.forEach { restaurant ->
            RestaurantListInfoEpoxyModel_()
                .id("restaurant:${restaurant.id}")
                .restaurant(restaurant)
                .aboutClickListener(aboutClickListener)
                .bookingClickListener(bookingClickListener)
                .addTo(this)
        }
    }
}
