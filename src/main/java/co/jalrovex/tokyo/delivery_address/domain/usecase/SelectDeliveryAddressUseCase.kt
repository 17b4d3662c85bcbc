package co.jalrovex.tokyo.delivery_address.domain.usecase

import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.utils.Optional
import io.reactivex.Observable

/**
 * The delivery address the order goes to. The cart's PlaceOrderInteractor implements it, so the
 * address chosen in the address screens is the one the catalog and the order use.
 */
interface SelectDeliveryAddressUseCase {

    /**
     * The current choice on subscription, then every change; empty while nothing is chosen.
     */
    val selectedDeliveryAddressObservable: Observable<Optional<DeliveryAddressEntity>>

    /**
     * The current choice, or null while nothing is chosen.
     */
    val selectedDeliveryAddress: DeliveryAddressEntity?

    /**
     * Chooses [address]; null clears the choice.
     */
    fun setDeliveryAddress(address: DeliveryAddressEntity?)
}
