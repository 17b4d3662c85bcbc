/*
 * Map screen for choosing a restaurant: its presenter comes from the scope, and a choice opens a
 * selection dialog for that restaurant. Restaurants that do not support pickup are drawn with a
 * separate disabled marker, while the rest use the base marker.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.map

import android.graphics.Bitmap

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantMapModel
import co.jalrovex.tokyo.restaurants.presentation.restaurants.map.RestaurantsSelectionMapPresenter
import co.jalrovex.tokyo.restaurants.ui.restaurant.RestaurantLightSelectionDialogFragment

import com.yandex.runtime.image.ImageProvider

import moxy.ktx.moxyPresenter

class RestaurantsSelectionMapFragment : BaseRestaurantsMapFragment() {

    /**
     * Second icon with its own id, so the map can tell it apart from the "marker" image. Like the
     * base icon, it needs an attached context when the bitmap is requested.
     */
    private val disabledRestaurantImageProvider = object : ImageProvider() {

        override fun getId(): String {
            return "disabled_marker"
        }

        override fun getImage(): Bitmap? {
            return ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker_disabled)?.toBitmap()
        }
    }

    override val presenter: RestaurantsSelectionMapPresenter by moxyPresenter {
        scope.getInstance(RestaurantsSelectionMapPresenter::class.java)
    }

    override fun showRestaurantLightInfo(id: Long) {
        RestaurantLightSelectionDialogFragment
            .newInstance(
                restaurantId = id
            )
            .show(childFragmentManager, "RestaurantLightSelectionDialogFragment")
    }

    /**
     * Only supportsPickup decides the icon. Disabled markers still get the base tap listener, so
     * choosing them is still reported to the presenter.
     */
    override fun getImageProviderForRestaurant(restaurant: RestaurantMapModel): ImageProvider {
        return if (restaurant.supportsPickup) {
            imageProvider
        } else {
            disabledRestaurantImageProvider
        }
    }

    companion object {

        fun newInstance(): RestaurantsSelectionMapFragment {
            return RestaurantsSelectionMapFragment()
        }
    }
}
