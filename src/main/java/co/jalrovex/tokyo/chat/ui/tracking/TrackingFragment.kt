/*
 * Shows a map with three markers (courier, house and restaurant) placed from the TrackingModel
 * that the presenter passes to showMap, with the camera centred on the courier. Each marker icon
 * comes from its own ImageProvider, which turns a drawable resource into a bitmap on request under
 * a fixed id. The toolbar's navigation button and the system back action both go to the
 * presenter's onBackPressed. The map view is started and stopped together with the fragment, and
 * it is hidden while the fragment is paused.
 */
package co.jalrovex.tokyo.chat.ui.tracking

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.databinding.FragmentTrackingBinding
import co.jalrovex.tokyo.chat.presentation.models.TrackingModel
import co.jalrovex.tokyo.chat.presentation.tracking.TrackingPresenter
import co.jalrovex.tokyo.chat.presentation.tracking.TrackingView
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import moxy.ktx.moxyPresenter

class TrackingFragment : BaseFragment<FragmentTrackingBinding>(R.layout.fragment_tracking),
    TrackingView {

    override val bindingProvider: (View) -> FragmentTrackingBinding = FragmentTrackingBinding::bind

    /**
     * getImage calls requireContext, so it works only while the fragment is attached, and it
     * returns null if the drawable cannot be loaded.
     */
    private val courierImageProvider = object : ImageProvider() {

        // A fixed id that keeps this icon apart from the house and restaurant icons, which use the
        // same drawable-to-bitmap approach.
        override fun getId() = "courier"

        override fun getImage(): Bitmap? {
            return ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_courier_marker
            )?.toBitmap()
        }

    }

    private val houseImageProvider = object : ImageProvider() {

        override fun getId() = "house"

        override fun getImage(): Bitmap? {
            return ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_house_marker
            )?.toBitmap()
        }

    }

    private val restaurantImageProvider = object : ImageProvider() {

        override fun getId() = "restaurant"

        override fun getImage(): Bitmap? {
            return ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_restaurant_marker
            )?.toBitmap()
        }

    }

    /**
     * Moxy keeps this presenter across configuration changes, and the instance comes from the
     * fragment's DI scope.
     */
    private val presenter by moxyPresenter { scope.getInstance(TrackingPresenter::class.java) }

    companion object {
        fun newInstance(): TrackingFragment {
            return TrackingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemTopBottomPaddings()

        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun showMap(map: TrackingModel) {
        val mapView = binding.mapView.mapWindow.map
        // Removes the placemarks left by an earlier showMap call, so repeated updates replace the
        // three markers instead of adding more.
        mapView.mapObjects.clear()

        // Placemarks are added in the order courier, house, restaurant, and each gets its icon
        // right after its geometry is set.
        val courierPlacemark = mapView.mapObjects.addPlacemark()
        courierPlacemark.geometry = Point(map.courier.latitude, map.courier.longitude)
        courierPlacemark.setIcon(courierImageProvider)

        val housePlacemark = mapView.mapObjects.addPlacemark()
        housePlacemark.geometry = Point(map.house.latitude, map.house.longitude)
        housePlacemark.setIcon(houseImageProvider)

        val restaurantPlacemark = mapView.mapObjects.addPlacemark()
        restaurantPlacemark.geometry = Point(map.restaurant.latitude, map.restaurant.longitude)
        restaurantPlacemark.setIcon(restaurantImageProvider)

        // Arguments are target, zoom 14, azimuth 0 and tilt 0: a north-up, flat view around the
        // courier's current position.
        mapView.move(
            CameraPosition(Point(map.courier.latitude, map.courier.longitude), 14f, 0f, 0f)
        )
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showError() {}

    override fun showLoading() {}

    /**
     * The map view has to be started and stopped with its host to render, so these calls forward
     * the fragment's lifecycle to it before the base class handles it.
     */
    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * Hides the map while the fragment is paused, and onResume shows it again.
     */
    override fun onPause() {
        binding.mapView.visibility = View.GONE
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.visibility = View.VISIBLE
        super.onResume()
    }

}
