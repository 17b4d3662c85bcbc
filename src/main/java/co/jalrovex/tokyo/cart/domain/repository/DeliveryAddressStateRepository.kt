/*
 * Declares a store for optional address details (entrance, floor, apartment, extra notes,
 * private-house flag), set by named arguments or a whole RequiredAddressInfoEntity and read as a
 * snapshot or an Observable.
 */
package co.jalrovex.tokyo.cart.domain.repository

import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity

import io.reactivex.Observable

interface DeliveryAddressStateRepository {
    fun setAddressInfo(
        entrance: String? = null,
        floor: String? = null,
        apartment: String? = null,
        additionalInfo: String? = null,
        isPrivateHouse: Boolean? = null
    )

    fun setAddressInfo(info: RequiredAddressInfoEntity)
    val requiredAddressInfo: RequiredAddressInfoEntity
    val requiredAddressInfoObservable: Observable<RequiredAddressInfoEntity>
}
