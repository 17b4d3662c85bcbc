/*
 * Declares checkout payment state: the chosen PlaceOrderPaymentType, a change-from amount and a
 * no-change flag, each written by a setter and streamed as an RxJava Observable.
 */
package co.jalrovex.tokyo.cart.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.Optional

import io.reactivex.Observable

interface PaymentStateRepository {
    /**
     * Nullable values travel wrapped in Optional because RxJava 2 streams cannot emit null.
     */
    val changeFromObservable: Observable<Optional<Double>>
    val noChangeObservable: Observable<Boolean>
    val selectedPaymentTypeObservable: Observable<Optional<PlaceOrderPaymentType>>
    val selectedPaymentType: PlaceOrderPaymentType?
    fun setNoChange(noChange: Boolean)
    fun setChangeFrom(changeFrom: Double?)
    fun setPaymentType(paymentType: PlaceOrderPaymentType)
}
