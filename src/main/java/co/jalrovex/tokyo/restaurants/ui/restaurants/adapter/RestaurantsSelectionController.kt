/*
 * Builds the restaurant selection list from three independent pieces of state: a loading flag, an
 * error model, and the restaurant list gated by showData. Each setter, and setRestaurants, stores
 * its value and requests a rebuild. buildModels then adds progress and error if enabled, plus one
 * group per restaurant. A group starts with the selection row and may add a carousel of exclusive
 * dishes or an unavailability message.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.Gravity
import co.jalrovex.tokyo.resources.ui.adapter.BaseEpoxyController
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.SnapHelperCarouselModel_
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import co.jalrovex.tokyo.restaurants.ui.restaurant.adapter.RestaurantInfoDishHorizontalEpoxyModel_
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModelGroup

class RestaurantsSelectionController(
        private val restaurantClickListener: (RestaurantListSelectionModel) -> Unit,
        private val retryClickListener: () -> Unit
) : BaseEpoxyController() {

    private val restaurants: MutableList<RestaurantListSelectionModel> = mutableListOf()

    /**
     * Epoxy creates these auto models for each build and assigns their ids itself.
     */
    @AutoModel
    lateinit var emptyProgress: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_


    /**
     * showData, showLoading and error are checked separately in buildModels, so progress, error
     * and rows can all show at once.
     */
    var showData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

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


    /**
     * Copies the elements, so later changes to the caller's list reach the controller only when it
     * is passed again.
     */
    fun setRestaurants(list: List<RestaurantListSelectionModel>) {
        restaurants.clear()
        restaurants.addAll(list)
        requestModelBuild()
    }

    override fun buildModels() {
        emptyProgress
                .addIf(showLoading, this)
        errorState
                .errorText(error.description)
                .retryClickListener(retryClickListener)
                .addIf(error.visible, this)

        // Each id embeds restaurant.id so Epoxy can match rows across rebuilds when diffing.
        restaurants.forEach { restaurant ->
            val restaurantInfo = RestaurantListSelectionEpoxyModel_()
                    .id("restaurant_info:${restaurant.id}")
                    .restaurant(restaurant)
                    .clickListener(restaurantClickListener)

            // Exclusive dishes take precedence, so a restaurant with dishes to show never gets the
            // unavailability message, even without pickup.
            val group = when {
                restaurant.showExclusiveDishes -> {
                    // The padding is 16dp left, 12dp top, 16dp right and 16dp bottom, with 8dp
                    // between items. Dish ids also embed the restaurant id, so dish 3 under
                    // restaurant 7 becomes exclusive_dish:7:3.
                    EpoxyModelGroup(
                            R.layout.list_item_restaurant_list_selection,
                            restaurantInfo,
                            SnapHelperCarouselModel_()
                                    .id("restaurant_carousel:${restaurant.id}")
                                    .snapHelperGravity(Gravity.CENTER)
                                    .padding(Carousel.Padding.dp(16, 12, 16, 16, 8))
                                    .models(
                                            restaurant.exclusiveDishes.map { dish ->
                                                RestaurantInfoDishHorizontalEpoxyModel_()
                                                        .id("exclusive_dish:${restaurant.id}:${dish.id}")
                                                        .dish(dish)
                                            }
                                    )
                    )
                }
                else -> {
                    val accessMessage = restaurant.accessMessage
                    // The message is added only without pickup and when the text has a
                    // non-whitespace character; null or "  " falls through to the info-only group.
                    if (!restaurant.supportsPickup && !accessMessage.isNullOrBlank()) {
                        EpoxyModelGroup(
                                R.layout.list_item_restaurant_list_selection,
                                restaurantInfo,
                                RestaurantUnavailabilityTextEpoxyModel_()
                                        .id("restaurant_unavailability_${restaurant.id}")
                                        .text(accessMessage)
                        )
                    } else {
                        EpoxyModelGroup(
                                R.layout.list_item_restaurant_list_selection,
                                restaurantInfo
                        )
                    }
                }
            }

            // Groups are built on every pass but only added while showData is true.
            group.id("restaurant_group:${restaurant.id}")
                    .addIf(showData, this)

        }
    }

}
