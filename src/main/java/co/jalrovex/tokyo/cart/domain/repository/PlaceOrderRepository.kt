/*
 * Contract for the checkout's state store. Every selection has a setter; most are read through an
 * Observable, and a few also through a plain getter. CalculateOrderUseCase merges many of the
 * observables as recalculation triggers, OrderRequestFactory takes the first value of several plus
 * the getters to fill a request, and the two server calls take that request.
 */
package co.jalrovex.tokyo.cart.domain.repository

import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCalculateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateRequestEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileInfoEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileUpdateEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The state of one checkout (order type, where, when, car, bonus points, contact details) and the
 * calls that calculate and create the order. Observables give the current value on subscription,
 * then every change; a missing selection travels as an empty Optional.
 */
interface PlaceOrderRepository {

    val selectedOrderTypeObservable: Observable<OrderType>

    /**
     * Plain getters like this give the current value without subscribing;
     * OrderRequestFactory.deliveryInfoRequest reads address and restaurant this way.
     */
    val selectedDeliveryAddress: DeliveryAddressEntity?
    val selectedDeliveryAddressObservable: Observable<Optional<DeliveryAddressEntity>>

    val selectedRestaurant: SelectedRestaurantEntity?
    val selectedPickupRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>>

    /**
     * PlaceOrderUseCase reads this with blockingFirst, so it must emit on subscription or that
     * call waits.
     */
    val selectedCarObservable: Observable<Optional<CarEntity>>
    val dontCallFlagObservable: Observable<Boolean>
    val takeOrderToCarFlagObservable: Observable<Boolean>

    val selectedPickupTimeObservable: Observable<Optional<DeliveryTimeEntity>>
    val selectedDeliveryTimeObservable: Observable<Optional<DeliveryTimeEntity>>

    /**
     * OrderRequestFactory sends selectedBonusPoints only while useBonusPoints is true, otherwise
     * 0.0.
     */
    val selectedBonusPoints: Double
    val selectedBonusPointsObservable: Observable<Double>
    val useBonusPoints: Boolean
    val useBonusPointsObservable: Observable<Boolean>
    val availableBonusPoints: Double
    val availableBonusPointsObservable: Observable<Double>

    val userInfo: RequiredProfileInfoEntity
    val userInfoObservable: Observable<RequiredProfileInfoEntity>
    /**
     * PlaceOrderInitUseCase marks a field true when the profile's value is null or blank
     * (birthday: null).
     */
    val profileNeedUpdate: RequiredProfileUpdateEntity
    val profileNeedUpdateObservable: Observable<RequiredProfileUpdateEntity>

    /**
     * When false, OrderRequestFactory ignores the don't-call flag and always requests a call to
     * confirm.
     */
    val enableDontCallOption: Boolean
    val enableDontCallOptionObservable: Observable<Boolean>

    fun setOrderType(type: OrderType)
    fun setDeliveryAddress(address: DeliveryAddressEntity?)
    fun setPickupRestaurant(restaurant: SelectedRestaurantEntity)
    fun setCar(car: CarEntity?)
    fun setDontCallFlag(dontCall: Boolean)
    fun setTakeOrderToCarFlag(takeOrderToCar: Boolean)
    fun setPickupTime(time: DeliveryTimeEntity?)
    fun setDeliveryTime(time: DeliveryTimeEntity?)
    fun setBonusPoints(points: Double)
    fun setBonusPointsSwitchState(enabled: Boolean)
    fun setAvailableBonusPoints(points: Double)
    fun setRequiredProfileInfo(name: String?, birthday: String?, email: String?)
    fun setNeedUpdateProfile(name: Boolean, birthday: Boolean, email: Boolean)
    fun setEnableCallToConfirmOption(flag: Boolean)

    /**
     * CalculateOrderUseCase builds the request with calculate = true, PlaceOrderUseCase with
     * calculate = false.
     */
    fun calculateOrder(params: OrderCreateRequestEntity): Single<OrderCalculateResultEntity>
    fun createOrder(params: OrderCreateRequestEntity): Single<OrderCreateResultEntity>
}
