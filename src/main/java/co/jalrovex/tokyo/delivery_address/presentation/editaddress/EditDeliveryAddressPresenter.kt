/*
 * Edits one saved address on top of the shared map presenter. On first attach it loads the address
 * by addressId, fills the form and searches its city, street and house, and that search sets
 * foundAddress and moves the map there. Save merges the form fields with either foundAddress or
 * the loaded entity, then sends the edit. Remove deletes by id. Both exit on success, and failures
 * go through the error handler to the notifier.
 */
package co.jalrovex.tokyo.delivery_address.presentation.editaddress

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.delivery_address.data.DeviceLocationDataSource
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.domain.interactor.DeliveryAddressInteractor
import co.jalrovex.tokyo.delivery_address.presentation.AddressParamsValidator
import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressPresenter
import javax.inject.Inject

/**
 * A saved address (its id in [addressId]): the form starts with its fields and the map at its
 * house; Save stores the changes, Remove deletes it, both close the screen.
 */
class EditDeliveryAddressPresenter @Inject constructor(
    addressSearchRepository: AddressSearchRepository,
    deviceLocationDataSource: DeviceLocationDataSource,
    router: FlowRouter,
    errorHandler: ErrorHandler,
    systemMessageNotifier: SystemMessageNotifier,
    private val addressId: PrimitiveWrapper<Long>,
    private val deliveryAddressInteractor: DeliveryAddressInteractor,
    private val addressParamsValidator: AddressParamsValidator
) : BaseSearchAddressPresenter<EditDeliveryAddressView>(
    addressSearchRepository,
    deviceLocationDataSource,
    router,
    errorHandler,
    systemMessageNotifier
) {

    /**
     * The loaded address; while it is null, Save does nothing.
     */
    private var address: DeliveryAddressEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        deliveryAddressInteractor.getAddress(addressId.value)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { address ->
                    this.address = address
                    // Filled straight away, so the street field is not empty while the street
                    // search runs; that search's answer later overwrites it.
                    viewState.setAddress("${address.street}, ${address.house}")
                    viewState.setEntrance(address.entry.orEmpty())
                    viewState.setFloor(address.floor.orEmpty())
                    viewState.setApartment(address.apartment.orEmpty())
                    viewState.setAdditionalInfo(address.additionalInfo.orEmpty())
                    // A null flag shows as not a private house.
                    viewState.setPrivateHouse(address.isPrivateHouse == true)
                    // The search moves the map and expands the sheet when it answers, and it sets
                    // foundAddress.
                    moveMapToStreet("${address.city}, ${address.street}, ${address.house}")
                },
                { errorHandler.proceed(it) { message -> systemMessageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    /**
     * The address found on the map replaces the saved street and house; without one they stay.
     */
    fun onSaveClicked(entrance: String, floor: String, apartment: String, isPrivateHouse: Boolean) {
        // Save is ignored until the address has loaded.
        val saved = address ?: return
        val found = foundAddress
        // Once any address is found, its house is used even when it is null; the saved house is
        // used only when nothing was found.
        val house = if (found != null) found.house else saved.house
        // Any validation message is shown and nothing is sent.
        val error = addressParamsValidator.validate(house, entrance, floor, apartment, isPrivateHouse)
        if (error != null) {
            systemMessageNotifier.error(error)
            return
        }
        // With a found address, city and street fall back to the saved ones only when null,
        // building becomes null and district comes from the found address even if null. The fields
        // are trimmed and blank ones become null: "  " becomes null and " 3 " becomes "3".
        // Additional info is always kept from the saved entity.
        val params = AddressCreateParamsEntity(
            city = found?.city ?: saved.city,
            street = found?.street ?: saved.street,
            house = house.orEmpty(),
            building = if (found != null) null else saved.building,
            entry = entrance.trim().ifEmpty { null },
            floor = floor.trim().ifEmpty { null },
            apartment = apartment.trim().ifEmpty { null },
            additionalInfo = saved.additionalInfo,
            isPrivateHouse = isPrivateHouse,
            district = if (found != null) found.district else saved.district
        )
        // The edit goes to the loaded entity's id, and the save progress shows for the whole
        // request.
        deliveryAddressInteractor.editAddress(saved.id, params)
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

    fun onRemoveClicked() {
        // Uses addressId rather than the loaded entity, so Remove works even before the load
        // finishes, and it shows its own delete progress.
        deliveryAddressInteractor.deleteAddress(addressId.value)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showDeleteProgress(true) }
            .doFinally { viewState.showDeleteProgress(false) }
            .subscribe(
                { router.exit() },
                { errorHandler.proceed(it) { message -> systemMessageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }
}
