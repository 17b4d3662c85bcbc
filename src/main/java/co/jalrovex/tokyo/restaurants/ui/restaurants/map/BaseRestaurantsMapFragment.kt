/*
 * Shows restaurants as placemarks on a MapKit map and centres the camera on one or more points.
 * When a marker is tapped, the presenter is told which restaurant id was chosen and the map
 * centres on that restaurant. The latest camera position is kept in a fragment field, so a
 * recreated view reopens where the user left it. Loading and error states clear the markers, and
 * an error shows a snackbar that stays until dismissed, with a retry action. Subclasses supply the
 * presenter and can choose a marker icon per restaurant.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.map

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantsMapBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantMapModel
import co.jalrovex.tokyo.restaurants.presentation.restaurants.map.RestaurantsMapPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurants.map.RestaurantsMapView

import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.runtime.image.ImageProvider

abstract class BaseRestaurantsMapFragment : BaseFragment<FragmentRestaurantsMapBinding>(R.layout.fragment_restaurants_map),
    RestaurantsMapView {

    /**
     * Default marker icon shared by every placemark. getImage calls requireContext, so the map
     * must only ask for the bitmap while the fragment is attached.
     */
    protected val imageProvider = object : ImageProvider() {

        override fun getId(): String {
            return "marker"
        }

        override fun getImage(): Bitmap? {
            return ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker)?.toBitmap()
        }
    }

    private var snackBar: Snackbar? = null
    /**
     * This field lives on the fragment rather than the view, so it outlives view destruction and
     * is reapplied in onViewCreated.
     */
    private var cameraPosition: CameraPosition? = null

    /**
     * Taps on map objects whose userData is not a RestaurantMapModel are ignored. Returning true
     * marks every tap as handled.
     */
    private val objectTapListener = MapObjectTapListener { mapObject, _ ->
        (mapObject.userData as? RestaurantMapModel)?.let {
            presenter.onRestaurantClicked(id = it.id)
            centerMap(listOf(PointEntity(latitude = it.point.latitude, longitude = it.point.longitude)))
        }
        true
    }

    private val cameraMoveListener = CameraListener { _, cameraPosition, _, _ ->
        this.cameraPosition = cameraPosition
    }

    /**
     * Anchor (0.5, 1) puts the bottom-centre of the icon on the coordinate, so the tip of the pin
     * marks the restaurant.
     */
    private val markerStyle = IconStyle(PointF(0.5f, 1f), null, null, null, null, null, null)

    abstract val presenter: RestaurantsMapPresenter

    override val bindingProvider: (View) -> FragmentRestaurantsMapBinding = FragmentRestaurantsMapBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved position is applied before the listener is added, so restoring it does not
        // depend on the listener.
        cameraPosition?.let { binding.mapView.mapWindow.map.move(it) }
        binding.mapView.mapWindow.map.addCameraListener(cameraMoveListener)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun showRestaurants(restaurants: List<RestaurantMapModel>) {
        // Clearing first stops repeated calls from stacking duplicate placemarks.
        binding.mapView.mapWindow.map.mapObjects.clear()
        restaurants.forEach { restaurant ->
            binding.mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                geometry = Point(restaurant.point.latitude, restaurant.point.longitude)
                setIcon(getImageProviderForRestaurant(restaurant))
                setIconStyle(markerStyle)
                userData = restaurant
                addTapListener(objectTapListener)
            }
        }
        // Once data arrives, any error snackbar still showing is hidden.
        snackBar?.dismiss()
    }

    override fun showLoading() {
        binding.mapView.mapWindow.map.mapObjects.clear()
        snackBar?.dismiss()
    }

    override fun showError() {
        binding.mapView.mapWindow.map.mapObjects.clear()
        snackBar?.dismiss()
        // LENGTH_INDEFINITE keeps the snackbar up until the next state call dismisses it or retry
        // is pressed.
        snackBar = Snackbar
            .make(requireView(), R.string.error_occurred, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_retry) {
                presenter.onRetryClicked()
            }
        snackBar?.show()
    }

    /**
     * An empty list leaves the camera unchanged. One point is shown at zoom 16. For several
     * points, the zoom that fits their bounding box is reduced by one level for margin and capped
     * at 16. For example, if 14.5 fits, 13.5 is used; if 18 fits, 16 is used.
     */
    override fun centerMap(points: List<PointEntity>) {
        if (points.isEmpty()) return
        val cameraPosition = if (points.size == 1) {
            val single = points.first()
            CameraPosition(Point(single.latitude, single.longitude), 16f, 0f, 0f)
        } else {
            // Minimum and maximum taken separately over latitudes and longitudes. For example,
            // (35.6, 139.8) and (35.7, 139.7) give a southwest of (35.6, 139.7) and a northeast of
            // (35.7, 139.8).
            val southwest = Point(
                points.minOf { it.latitude },
                points.minOf { it.longitude }
            )
            val northeast = Point(
                points.maxOf { it.latitude },
                points.maxOf { it.longitude }
            )
            val bounds = BoundingBox(southwest, northeast)
            val position = binding.mapView.mapWindow.map.cameraPosition(Geometry.fromBoundingBox(bounds))
            CameraPosition(position.target, minOf(16f, position.zoom - 1f), position.azimuth, position.tilt)
        }
        binding.mapView.mapWindow.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 0.4f),
            null
        )
    }

    /**
     * By default every restaurant gets the shared marker; subclasses override this to vary the
     * icon.
     */
    open fun getImageProviderForRestaurant(restaurant: RestaurantMapModel): ImageProvider {
        return imageProvider
    }
}
