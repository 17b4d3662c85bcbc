/*
 * Creates an address with the full form. On first attach the base presenter shows the default
 * point and asks for location permission. From then on map moves, street picks and the device
 * location keep foundAddress current. Save checks the found house and the form fields, builds the
 * parameters from foundAddress and the trimmed fields, and exits once the creation succeeds.
 */
package co.jalrovex.tokyo.delivery_address.presentation.newaddress

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.delivery_address.data.DeviceLocationDataSource
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.interactor.DeliveryAddressInteractor
import co.jalrovex.tokyo.delivery_address.presentation.AddressParamsValidator
import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressPresenter
import javax.inject.Inject

/**
 * A new address with its entrance, floor and apartment (not needed for a private house); Save
 * keeps it as the chosen address and closes the screen.
 */
class NewDeliveryAddressPresenter @Inject constructor(
    addressSearchRepository: AddressSearchRepository,
    deviceLocationDataSource: DeviceLocationDataSource,
    router: FlowRouter,
    errorHandler: ErrorHandler,
    systemMessageNotifier: SystemMessageNotifier,
    private val deliveryAddressInteractor: DeliveryAddressInteractor,
    private val addressParamsValidator: AddressParamsValidator
) : BaseSearchAddressPresenter<NewDeliveryAddressView>(
    addressSearchRepository,
    deviceLocationDataSource,
    router,
    errorHandler,
    systemMessageNotifier
) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The map starts at the default point, and the device location replaces it only if
        // permission is granted.
        startAtDeviceLocation()
    }

    fun onSaveClicked(entrance: String, floor: String, apartment: String, isPrivateHouse: Boolean) {
        val address = foundAddress
        // The house is null when nothing has been found yet; the validator receives it as it is.
        val error = addressParamsValidator.validate(address?.house, entrance, floor, apartment, isPrivateHouse)
        // Without a found address nothing is created, whatever the validator returns.
        if (address == null || error != null) {
            systemMessageNotifier.error(error.orEmpty())
            return
        }
        // A null house is sent as "", and blank entrance, floor or apartment are sent as null.
        // Building and additional info are omitted, so the constructor's defaults apply.
        deliveryAddressInteractor.createAddress(
            AddressCreateParamsEntity(
                city = address.city,
                street = address.street,
                house = address.house.orEmpty(),
                entry = entrance.trim().ifEmpty { null },
                floor = floor.trim().ifEmpty { null },
                apartment = apartment.trim().ifEmpty { null },
                isPrivateHouse = isPrivateHouse,
                district = address.district
            )
        )
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showCreateProgress(true) }
            .doFinally { viewState.showCreateProgress(false) }
            .subscribe(
                { router.exit() },
                { errorHandler.proceed(it) { message -> systemMessageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }
}
