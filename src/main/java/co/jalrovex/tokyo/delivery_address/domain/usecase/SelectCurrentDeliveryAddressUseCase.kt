package co.jalrovex.tokyo.delivery_address.domain.usecase

import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.utils.Optional
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The app-wide choice: the repository's current address (the one the catalog shows and a new
 * checkout starts with). Checkout binds its own [SelectDeliveryAddressUseCase] in its scope.
 */
class SelectCurrentDeliveryAddressUseCase @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository
) : SelectDeliveryAddressUseCase {

    override val selectedDeliveryAddressObservable: Observable<Optional<DeliveryAddressEntity>>
        get() = deliveryAddressRepository.getCurrentAddressObservable()

    override val selectedDeliveryAddress: DeliveryAddressEntity?
        get() = deliveryAddressRepository.getCurrentAddress()

    /**
     * The repository keeps a current address once there is one (it drops it itself when that
     * address is deleted), so null leaves the choice as it is.
     */
    override fun setDeliveryAddress(address: DeliveryAddressEntity?) {
        if (address != null) deliveryAddressRepository.setCurrentAddress(address)
    }
}
