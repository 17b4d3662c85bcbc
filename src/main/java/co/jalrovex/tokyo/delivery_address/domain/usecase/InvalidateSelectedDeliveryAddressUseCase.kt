/*
 * Reloads the address list and updates which address the repository holds as current. The list
 * comes from addressList(true), and an empty list completes with no change. If a current address
 * exists, the first entry with the same city, street and house becomes current, and without a
 * match nothing changes. With no current address, the first entry is chosen.
 */
package co.jalrovex.tokyo.delivery_address.domain.usecase

import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import io.reactivex.Completable
import javax.inject.Inject

class InvalidateSelectedDeliveryAddressUseCase @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository
) {

    fun invalidateSelectedAddress(): Completable = deliveryAddressRepository.addressList(true)
        .flatMapCompletable { addressList ->
            if (addressList.isEmpty()) return@flatMapCompletable Completable.complete()
            val selectedAddress = deliveryAddressRepository.getCurrentAddress()
            if (selectedAddress != null) {
                val newDefaultAddress = addressList.firstOrNull { address ->
                    address.city == selectedAddress.city && address.street == selectedAddress.street && address.house == selectedAddress.house
                } ?: return@flatMapCompletable Completable.complete()
                return@flatMapCompletable updateCurrentAddress(newDefaultAddress)
            } else {
                return@flatMapCompletable updateCurrentAddress(addressList.first())
            }
        }

    private fun updateCurrentAddress(address: DeliveryAddressEntity): Completable =
        Completable.fromAction {
            deliveryAddressRepository.setCurrentAddress(address)
        }
}
