/*
 * Provides the shared behaviour of address search screens built on a Yandex MapKit map; subclasses
 * supply the map view, the presenter and how the marker and bottom sheet are drawn. Camera and tap
 * listeners are attached in onViewCreated and removed in onDestroyView, and the map view is
 * started and stopped with the fragment. A camera move made by the user's gestures hides the
 * bottom sheet and, once the move finishes, sends the target coordinates to the presenter. A
 * location permission grant goes to the presenter, while a denial opens an explanation dialog
 * whose accept callback launches the request again.
 */
package co.jalrovex.tokyo.delivery_address.ui

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressPresenter
import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressView
import co.jalrovex.tokyo.delivery_address.ui.autocomplete.AddressAutocompleteDialogFragment
import co.jalrovex.tokyo.delivery_address.ui.autocomplete.AddressAutocompleteDialogFragment.AutocompleteCallback
import co.jalrovex.tokyo.resources.ui.LocationPermissionRequestDialogFragment
import co.jalrovex.tokyo.resources.ui.LocationPermissionRequestDialogFragment.LocationPermissionRequestCallback

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapListener
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.mapview.MapView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * V is the view type of the subclass's presenter; the fragment itself implements the callbacks of
 * the permission and autocomplete dialogs it opens.
 */
abstract class BaseSearchAddressFragment<T : ViewBinding, V : BaseSearchAddressView>(
    @LayoutRes layoutRes: Int,
) : BaseFragment<T>(layoutRes),
    BaseSearchAddressView,
    LocationPermissionRequestCallback,
    AutocompleteCallback
{
    abstract val mapView: MapView
    abstract val presenter: BaseSearchAddressPresenter<V>

    // Receives the camera listener's finished flag, so idle is false while the camera moves and
    // true once it stops.
    abstract fun updateMarkerState(idle: Boolean)
    abstract fun setBottomSheetState(visible: Boolean)

    // These setters are overridden only to add OneExecutionStateStrategy, so Moxy delivers each
    // call once instead of replaying it when the view reattaches.
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setApartment(value: String) {
        super.setApartment(value)
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setEntrance(value: String) {
        super.setEntrance(value)
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setFloor(value: String) {
        super.setFloor(value)
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setAdditionalInfo(value: String) {
        super.setAdditionalInfo(value)
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setPrivateHouse(value: Boolean) {
        super.setPrivateHouse(value)
    }

    // The marker is updated for every camera event, but only gesture moves hide the sheet and
    // reach the presenter, so moves made by moveMap do not feed coordinates back into it;
    // mid-gesture events only hide the sheet.
    private val cameraListener = CameraListener { _, cameraPosition, cameraUpdateReason, finished ->
        updateMarkerState(finished)
        if (cameraUpdateReason == CameraUpdateReason.GESTURES) {
            setBottomSheetState(false)
            if (finished) {
                presenter.onCameraMoved(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude,
                )
            }
        }
    }

    // Returning true reports the tap on a map object as handled, after hiding the bottom sheet.
    private val tapListener = GeoObjectTapListener {
        setBottomSheetState(false)
        true
    }

    // Registered as a property initializer so the launcher exists before the fragment is created,
    // as registerForActivityResult requires.
    private val permissionRequest = registerForActivityResult(RequestPermission()) { permitted ->
        if (permitted) {
            presenter.onPermissionRequestResult(true)
        } else {
            // Если новые запросы разрешения заблокированы - диалог получает об этом флаг
            showLocationPermissionModal(
                permissionBlocked = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached once per view; onDestroyView removes them, so a recreated view
        // does not stack duplicates.
        setupMapView()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the listeners, which call into the subclass views,
        // do not outlive the view.
        mapView.mapWindow.map.removeCameraListener(cameraListener)
        mapView.mapWindow.map.removeTapListener(tapListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit's map view needs these start and stop calls to follow the fragment's visible
        // lifecycle.
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun showAutocompleteModal(street: String?) {
        AddressAutocompleteDialogFragment
            .newInstance(street.orEmpty())
            .show(childFragmentManager, "AddressAutocompleteDialogFragment")
    }

    override fun requestLocationPermission() {
        permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // Centers on the point at zoom 14 with azimuth 0 and tilt 0, animating smoothly over 0.1
    // seconds; the completion callback is empty.
    override fun moveMap(position: PointEntity) {
        mapView.mapWindow.map.move(
            CameraPosition(Point(position.latitude, position.longitude), 14f, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.1f)
        ) {}
    }

    override fun onPermissionDenied() {
        // Nothing to do
    }

    // The user accepted the explanation dialog, so the system permission request is launched
    // again.
    override fun onPermissionApplied() {
        permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onAddressSelected(address: AddressSearchResultEntity.Autocomplete) {
        presenter.onAutocompleteAddressSelected(address)
    }

    // permissionBlocked is true when the system no longer shows a rationale after a denial, which
    // the dialog receives as its third argument.
    private fun showLocationPermissionModal(permissionBlocked: Boolean) {
        val title = getString(R.string.label_location_permission_request_determine_delivery_address_title)
        val subtitle = getString(R.string.label_location_permission_request_determine_delivery_address_subtitle)
        LocationPermissionRequestDialogFragment
            .newInstance(title, subtitle, permissionBlocked)
            .show(childFragmentManager, "LocationPermissionRequestDialogFragment")
    }

    private fun setupMapView() {
        mapView.mapWindow.map.addCameraListener(cameraListener)
        mapView.mapWindow.map.addTapListener(tapListener)
    }
}
