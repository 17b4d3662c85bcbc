package co.jalrovex.tokyo.delivery_address.domain.interactor

import co.jalrovex.network.AuthHolder
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The user's delivery addresses and which one the order goes to. A new address is saved to the
 * profile of a signed-in user and kept locally for a guest; it becomes the chosen one.
 */
class DeliveryAddressInteractor @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val selectDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val authHolder: AuthHolder
) {

    val selectedDeliveryAddress: DeliveryAddressEntity?
        get() = selectDeliveryAddressUseCase.selectedDeliveryAddress

    fun deliveryAddressList(forceRefresh: Boolean): Single<List<DeliveryAddressEntity>> =
        deliveryAddressRepository.addressList(forceRefresh)

    /**
     * Fails with NoSuchElementException when the user has no address with [id].
     */
    fun getAddress(id: Long): Single<DeliveryAddressEntity> =
        deliveryAddressRepository.addressList(false)
            .map { addresses -> addresses.first { it.id == id } }

    /**
     * Chooses [address] where this screen's scope keeps the choice: the app-wide current address,
     * or the order being placed when opened from checkout.
     */
    fun selectAddress(address: DeliveryAddressEntity) {
        selectDeliveryAddressUseCase.setDeliveryAddress(address)
    }

    fun createAddress(params: AddressCreateParamsEntity): Single<DeliveryAddressEntity> =
        deliveryAddressRepository.createAddress(params, saveToUser = authHolder.token != null)
            .doOnSuccess { selectAddress(it) }

    /**
     * An address saved to the profile is edited there, a local one locally. The chosen address
     * follows its edit.
     */
    fun editAddress(id: Long, params: AddressCreateParamsEntity): Single<DeliveryAddressEntity> =
        getAddress(id)
            .flatMap { address -> deliveryAddressRepository.editAddress(id, params, editForUser = !address.isLocal) }
            .doOnSuccess { address ->
                if (selectedDeliveryAddress?.id == id) selectAddress(address)
            }

    /**
     * When the chosen address goes, the first one left is chosen instead (none if none is left).
     */
    fun deleteAddress(id: Long): Completable =
        getAddress(id)
            .flatMapCompletable { address -> deliveryAddressRepository.deleteAddress(id, deleteFromUser = !address.isLocal) }
            .andThen(Completable.defer {
                if (selectedDeliveryAddress?.id != id) return@defer Completable.complete()
                deliveryAddressRepository.addressList(false)
                    .doOnSuccess { addresses ->
                        val next = addresses.firstOrNull()
                        if (next != null) selectAddress(next) else selectDeliveryAddressUseCase.setDeliveryAddress(null)
                    }
                    .ignoreElement()
            })
}
