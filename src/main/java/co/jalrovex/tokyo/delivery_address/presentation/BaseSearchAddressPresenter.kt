package co.jalrovex.tokyo.delivery_address.presentation

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.delivery_address.data.DeviceLocationDataSource
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The map part of the address screens: the address under the map's centre follows the user's drags,
 * the device location (once permitted) and the streets picked in the search; [foundAddress] is the
 * last one found.
 */
abstract class BaseSearchAddressPresenter<V : BaseSearchAddressView>(
    private val addressSearchRepository: AddressSearchRepository,
    private val deviceLocationDataSource: DeviceLocationDataSource,
    protected val router: FlowRouter,
    protected val errorHandler: ErrorHandler,
    protected val systemMessageNotifier: SystemMessageNotifier
) : BasePresenter<V>() {

    protected var foundAddress: AddressSearchResultEntity.Point? = null
        private set

    /**
     * The map's centre, as last moved.
     */
    private var mapPoint: PointEntity? = null

    private var searchDisposable: Disposable? = null

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The user dragged the map: the address at its new centre is looked up.
     */
    fun onCameraMoved(latitude: Double, longitude: Double) {
        val point = PointEntity(latitude, longitude)
        mapPoint = point
        search(addressSearchRepository.findAddressByPoint(point), moveMap = false)
    }

    fun onPermissionRequestResult(granted: Boolean) {
        if (granted) moveToDeviceLocation()
    }

    /**
     * A street picked in the search: the map goes to it.
     */
    fun onAutocompleteAddressSelected(address: AddressSearchResultEntity.Autocomplete) {
        search(addressSearchRepository.findAddressPointByStreet(address.street, mapPoint), moveMap = true)
    }

    fun onAddressClicked() {
        viewState.showAutocompleteModal(foundAddress?.streetWithHouse)
    }

    open fun onBackPressed() {
        router.exit()
    }

    /**
     * Starts a new address: the map shows [DEFAULT_POINT] and its address until the device location
     * is known, which needs the location permission.
     */
    protected fun startAtDeviceLocation() {
        moveMapTo(DEFAULT_POINT)
        viewState.requestLocationPermission()
    }

    /**
     * Moves the map to [point] and looks up the address there.
     */
    protected fun moveMapTo(point: PointEntity) {
        mapPoint = point
        viewState.moveMap(point)
        search(addressSearchRepository.findAddressByPoint(point), moveMap = false)
    }

    /**
     * Finds the point of an address typed as [street] (street and house) and moves the map there.
     */
    protected fun moveMapToStreet(street: String) {
        search(addressSearchRepository.findAddressPointByStreet(street, mapPoint), moveMap = true)
    }

    private fun moveToDeviceLocation() {
        deviceLocationDataSource.lastKnownLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ moveMapTo(it) }, {})
            .disposeOnDestroy()
    }

    /**
     * Only the latest search counts: a new one cancels the one still running.
     */
    private fun search(request: Single<AddressSearchResultEntity.Point>, moveMap: Boolean) {
        searchDisposable?.dispose()
        searchDisposable = request
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showStreetProgress(true) }
            .doFinally { viewState.showStreetProgress(false) }
            .subscribe(
                { address ->
                    foundAddress = address
                    viewState.setAddress(address.streetWithHouse)
                    if (moveMap) {
                        mapPoint = address.point
                        viewState.moveMap(address.point)
                        viewState.expandSheet()
                    }
                },
                { error -> errorHandler.proceed(error) { systemMessageNotifier.error(it) } }
            )
    }

    companion object {
        /**
         * Where the map starts before the device location is known: the centre of Saint Petersburg.
         */
        val DEFAULT_POINT = PointEntity(59.9390, 30.3158)
    }
}
