/*
 * Map screen for browsing: it uses its own presenter, and when a restaurant is chosen it opens a
 * dialog with brief information about it.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.map

import co.jalrovex.tokyo.restaurants.presentation.restaurants.map.RestaurantsInfoMapPresenter
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantLightInfoDialogFragment

import moxy.ktx.moxyPresenter

class RestaurantsInfoMapFragment : BaseRestaurantsMapFragment() {

    override val presenter: RestaurantsInfoMapPresenter by moxyPresenter {
        scope.getInstance(RestaurantsInfoMapPresenter::class.java)
    }

    /**
     * The tag names the dialog within childFragmentManager.
     */
    override fun showRestaurantLightInfo(id: Long) {
        RestaurantLightInfoDialogFragment
            .newInstance(restaurantId = id)
            .show(childFragmentManager, "RestaurantInfoDialogFragment")
    }

    companion object {

        fun newInstance(): RestaurantsInfoMapFragment {
            return RestaurantsInfoMapFragment()
        }
    }
}
