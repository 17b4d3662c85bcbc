package co.jalrovex.tokyo.cart.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.Optional

import io.reactivex.Observable

interface PaymentStateRepository {
    /**
     * RxJava 2 observables cannot emit null, so a possibly missing amount travels wrapped in
     * Optional.
     */
    fun getChangeFromObservable(): Observable<Optional<Double>>
    fun getNoChangeObservable(): Observable<Boolean>
    fun getSelectedPaymentTypeObservable(): Observable<Optional<PlaceOrderPaymentType>>
    val selectedPaymentType: PlaceOrderPaymentType?
    fun setNoChange(noChange: Boolean)
    fun setChangeFrom(changeFrom: Double?)
    fun setPaymentType(paymentType: PlaceOrderPaymentType)
}
