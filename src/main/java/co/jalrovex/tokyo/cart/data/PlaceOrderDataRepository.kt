/*
 * Keeps the checkout state in memory and sends order calculation and creation requests to the
 * server. The state covers order type, delivery address, pickup restaurant, car, times, payment,
 * change, bonus points, and profile and address details. Each piece of state lives in an RxJava
 * BehaviorSubject seeded with a default, so a new subscriber gets the current value at once.
 * Setters push values with onNext; readers either subscribe to a hide() view or read the latest
 * value through a synchronous getter. calculateOrder and createOrder both build JSON from the same
 * request entity, call OrderApi on the IO scheduler through subscribeOnIo, and map the response
 * into a domain entity.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.encodeToBase64
import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cart.data.remote.api.OrderApi
import co.jalrovex.tokyo.cart.data.remote.mapper.OrderCalculateResultEntityMapper
import co.jalrovex.tokyo.cart.data.remote.mapper.OrderCreateResultEntityMapper
import co.jalrovex.tokyo.cart.data.remote.mapper.request.OrderCreateRequestBuilder
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCalculateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateRequestEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileInfoEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileUpdateEntity
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * One instance implements three repository interfaces, so state written through one interface can
 * be read through another, for as long as this instance lives.
 */
class PlaceOrderDataRepository @Inject constructor(
        private val orderApi: OrderApi,
        private val orderCreateResultEntityMapper: OrderCreateResultEntityMapper,
        private val orderCalculateResultEntityMapper: OrderCalculateResultEntityMapper,
        private val orderCreateRequestBuilder: OrderCreateRequestBuilder
) : PlaceOrderRepository, DeliveryAddressStateRepository, PaymentStateRepository {

    /**
     * Starts as DELIVERY, so subscribers see an order type even before setOrderType is called.
     */
    private val selectedOrderTypeSubject: BehaviorSubject<OrderType> = BehaviorSubject.createDefault(OrderType.DELIVERY)

    /**
     * The address is wrapped in Optional because RxJava 2 subjects cannot emit null, and "no
     * address" still has to be an emitted value.
     */
    private val selectedDeliveryAddressSubject: BehaviorSubject<Optional<DeliveryAddressEntity>> = BehaviorSubject.createDefault(Optional.empty())
    /**
     * orElseGet { null } turns an empty Optional into null. The value? check covers a subject
     * without a value, which cannot happen here because of the default.
     */
    override val selectedDeliveryAddress: DeliveryAddressEntity?
        get() = selectedDeliveryAddressSubject.value?.orElseGet { null }

    /**
     * hide() returns a plain Observable, so callers cannot cast it back to the subject and emit
     * into it.
     */
    override val selectedDeliveryAddressObservable: Observable<Optional<DeliveryAddressEntity>>
        get() = selectedDeliveryAddressSubject.hide()

    /**
     * setPickupRestaurant takes only a non-null restaurant, so once a restaurant is chosen this
     * class offers no way to return the subject to empty.
     */
    private val selectedPickupRestaurantSubject: BehaviorSubject<Optional<SelectedRestaurantEntity>> = BehaviorSubject.createDefault(Optional.empty())
    override val selectedRestaurant: SelectedRestaurantEntity?
        get() = selectedPickupRestaurantSubject.value?.orElseGet { null }

    override val selectedPickupRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>>
        get() = selectedPickupRestaurantSubject.hide()

    /**
     * Cleared by setCar(null), which emits an empty Optional.
     */
    private val selectedCarSubject: BehaviorSubject<Optional<CarEntity>> = BehaviorSubject.createDefault(Optional.empty())
    override val selectedCarObservable: Observable<Optional<CarEntity>>
        get() = selectedCarSubject.hide()

    /**
     * Defaults to false until setDontCallFlag is called.
     */
    private val dontCallFlagSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val dontCallFlagObservable: Observable<Boolean>
        get() = dontCallFlagSubject.hide()

    private val takeOrderToCarFlagSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val takeOrderToCarFlagObservable: Observable<Boolean>
        get() = takeOrderToCarFlagSubject.hide()

    /**
     * Pickup and delivery times are stored in separate subjects, and setOrderType touches neither,
     * so switching order type keeps both choices.
     */
    private val pickupTimeSubject: BehaviorSubject<Optional<DeliveryTimeEntity>> = BehaviorSubject.createDefault(Optional.empty())
    override val selectedPickupTimeObservable: Observable<Optional<DeliveryTimeEntity>>
        get() = pickupTimeSubject.hide()

    private val deliveryTimeSubject: BehaviorSubject<Optional<DeliveryTimeEntity>> = BehaviorSubject.createDefault(Optional.empty())
    override val selectedDeliveryTimeObservable: Observable<Optional<DeliveryTimeEntity>>
        get() = deliveryTimeSubject.hide()

    /**
     * Only setPaymentType writes here and it always wraps a value, so after the first choice the
     * Optional stays present.
     */
    private val paymentTypeSubject: BehaviorSubject<Optional<PlaceOrderPaymentType>> = BehaviorSubject.createDefault(Optional.empty())
    override val selectedPaymentTypeObservable: Observable<Optional<PlaceOrderPaymentType>>
        get() = paymentTypeSubject.hide()

    override val selectedPaymentType: PlaceOrderPaymentType?
        get() = paymentTypeSubject.value?.orElseGet { null }

    /**
     * Holds an optional cash amount; setChangeFrom(null) empties it.
     */
    private val changeFromSubject: BehaviorSubject<Optional<Double>> = BehaviorSubject.createDefault(Optional.empty())
    override val changeFromObservable: Observable<Optional<Double>>
        get() = changeFromSubject.hide()

    private val noChangeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val noChangeObservable: Observable<Boolean>
        get() = noChangeSubject.hide()

    /**
     * Both the subject default and the getter fallback are 0.0, so selectedBonusPoints never
     * returns null.
     */
    private val bonusPoints: BehaviorSubject<Double> = BehaviorSubject.createDefault(0.0)
    override val selectedBonusPoints: Double
        get() = bonusPoints.value ?: 0.0

    override val selectedBonusPointsObservable: Observable<Double>
        get() = bonusPoints.hide()

    /**
     * Switch state for spending bonus points, kept apart from the amount held in bonusPoints.
     */
    private val useBonusPointsSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val useBonusPoints: Boolean
        get() = useBonusPointsSubject.value ?: false

    override val useBonusPointsObservable: Observable<Boolean>
        get() = useBonusPointsSubject.hide()

    /**
     * Balance the user may spend, as opposed to the amount chosen in bonusPoints.
     */
    private val availableBonusPointsSubject: BehaviorSubject<Double> = BehaviorSubject.createDefault(0.0)
    override val availableBonusPoints: Double
        get() = availableBonusPointsSubject.value ?: 0.0

    override val availableBonusPointsObservable: Observable<Double>
        get() = availableBonusPointsSubject.hide()

    private val takeOrderToCarSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Seeded with all fields null, so setRequiredProfileInfo has a value to merge into from the
     * start.
     */
    private val requiredProfileInfoSubject: BehaviorSubject<RequiredProfileInfoEntity> = BehaviorSubject.createDefault(RequiredProfileInfoEntity(null, null, null))
    override val userInfo: RequiredProfileInfoEntity
        get() = requiredProfileInfoSubject.value ?: RequiredProfileInfoEntity(null, null, null)

    override val userInfoObservable: Observable<RequiredProfileInfoEntity>
        get() = requiredProfileInfoSubject.hide()

    /**
     * All three flags start false, meaning no profile field is marked for update.
     */
    private val requiredProfileUpdateSubject: BehaviorSubject<RequiredProfileUpdateEntity> = BehaviorSubject.createDefault(RequiredProfileUpdateEntity(false, false, false))
    override val profileNeedUpdate: RequiredProfileUpdateEntity
        get() = requiredProfileUpdateSubject.value ?: RequiredProfileUpdateEntity(false, false, false)

    override val profileNeedUpdateObservable: Observable<RequiredProfileUpdateEntity>
        get() = requiredProfileUpdateSubject.hide()

    /**
     * Starts from RequiredAddressInfoEntity's own defaults; the merging setAddressInfo overload
     * reads the current value through requiredAddressInfo.
     */
    private val requiredAddressInfoSubject: BehaviorSubject<RequiredAddressInfoEntity> = BehaviorSubject.createDefault(RequiredAddressInfoEntity())
    override val requiredAddressInfo: RequiredAddressInfoEntity
        get() = requiredAddressInfoSubject.value ?: RequiredAddressInfoEntity()

    override val requiredAddressInfoObservable: Observable<RequiredAddressInfoEntity>
        get() = requiredAddressInfoSubject.hide()

    /**
     * Unlike the other flags this one defaults to true. Its setter is
     * setEnableCallToConfirmOption.
     */
    private val enableDontCallOptionSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    override val enableDontCallOption: Boolean
        get() = enableDontCallOptionSubject.value ?: true

    override val enableDontCallOptionObservable: Observable<Boolean>
        get() = enableDontCallOptionSubject.hide()
    override val selectedOrderTypeObservable: Observable<OrderType>
        get() = selectedOrderTypeSubject.hide()

    override fun setOrderType(type: OrderType) {
        selectedOrderTypeSubject.onNext(type)
    }

    override fun setDeliveryAddress(address: DeliveryAddressEntity?) {
        if (address == null) {
            selectedDeliveryAddressSubject.onNext(Optional.empty())
        } else {
            selectedDeliveryAddressSubject.onNext(Optional.of(address))
        }

    }

    /**
     * fromCallable delays JSON building until subscription, so an exception from the builder
     * reaches the subscriber as onError instead of being thrown here. The network call then runs
     * on the IO scheduler and its response is mapped into a domain entity.
     */
    override fun calculateOrder(params: OrderCreateRequestEntity): Single<OrderCalculateResultEntity> {
        return Single.fromCallable { orderCreateRequestBuilder.buildJson(params) }
                // the calculation request body is sent Base64-encoded
                .flatMap { json -> orderApi.calculateOrder(json.toString().encodeToBase64()).subscribeOnIo() }
                .map { orderCalculateResultEntityMapper.map(it) }
    }

    /**
     * Follows the same steps as calculateOrder, but passes the JSON object to the API as is, with
     * no Base64 encoding.
     */
    override fun createOrder(params: OrderCreateRequestEntity): Single<OrderCreateResultEntity> {
        return Single.fromCallable { orderCreateRequestBuilder.buildJson(params) }
                .flatMap { json -> orderApi.createOrder(json).subscribeOnIo() }
                .map { orderCreateResultEntityMapper.map(it) }
    }

    override fun setPickupRestaurant(restaurant: SelectedRestaurantEntity) {
        selectedPickupRestaurantSubject.onNext(Optional.of(restaurant))
    }

    /**
     * A null car clears the selection by emitting an empty Optional; a non-null car is wrapped.
     */
    override fun setCar(car: CarEntity?) {
        if (car == null) {
            selectedCarSubject.onNext(Optional.empty())
        } else {
            selectedCarSubject.onNext(Optional.of(car))
        }
    }

    override fun setDontCallFlag(dontCall: Boolean) {
        dontCallFlagSubject.onNext(dontCall)
    }

    override fun setTakeOrderToCarFlag(takeOrderToCar: Boolean) {
        takeOrderToCarFlagSubject.onNext(takeOrderToCar)
    }

    override fun setPaymentType(paymentType: PlaceOrderPaymentType) {
        paymentTypeSubject.onNext(Optional.of(paymentType))
    }

    /**
     * Null clears the amount, for example when no change is needed.
     */
    override fun setChangeFrom(changeFrom: Double?) {
        if (changeFrom == null) {
            changeFromSubject.onNext(Optional.empty())
        } else {
            changeFromSubject.onNext(Optional.of(changeFrom))
        }
    }

    /**
     * Null clears the pickup time; the delivery time subject is not affected.
     */
    override fun setPickupTime(time: DeliveryTimeEntity?) {
        if (time == null) {
            pickupTimeSubject.onNext(Optional.empty())
        } else {
            pickupTimeSubject.onNext(Optional.of(time))
        }
    }

    override fun setNoChange(noChange: Boolean) {
        noChangeSubject.onNext(noChange)
    }

    /**
     * Null clears the delivery time; the pickup time subject is not affected.
     */
    override fun setDeliveryTime(time: DeliveryTimeEntity?) {
        if (time == null) {
            deliveryTimeSubject.onNext(Optional.empty())
        } else {
            deliveryTimeSubject.onNext(Optional.of(time))
        }
    }

    /**
     * Stores the chosen amount without checking it against availableBonusPoints or the switch
     * state.
     */
    override fun setBonusPoints(points: Double) {
        bonusPoints.onNext(points)
    }

    override fun setBonusPointsSwitchState(enabled: Boolean) {
        useBonusPointsSubject.onNext(enabled)
    }

    override fun setAvailableBonusPoints(points: Double) {
        availableBonusPointsSubject.onNext(points)
    }

    /**
     * Merges field by field: a null argument keeps the stored value, so a field cannot be reset to
     * null through this method. With stored (A, null, E), calling (null, "b", null) emits (A, "b",
     * E).
     */
    override fun setRequiredProfileInfo(name: String?, birthday: String?, email: String?) {
        requiredProfileInfoSubject.onNext(
                RequiredProfileInfoEntity(
                        name ?: requiredProfileInfoSubject.value?.name,
                        birthday ?: requiredProfileInfoSubject.value?.birthday,
                        email ?: requiredProfileInfoSubject.value?.email
                )
        )
    }

    /**
     * Unlike setRequiredProfileInfo, this replaces all three flags; nothing is merged with the
     * previous value.
     */
    override fun setNeedUpdateProfile(name: Boolean, birthday: Boolean, email: Boolean) {
        requiredProfileUpdateSubject.onNext(
                RequiredProfileUpdateEntity(
                        name,
                        birthday,
                        email
                )
        )
    }

    /**
     * Writes the subject behind enableDontCallOption, despite the different setter name.
     */
    override fun setEnableCallToConfirmOption(flag: Boolean) {
        enableDontCallOptionSubject.onNext(flag)
    }

    /**
     * Replaces the whole address info, including fields that are null in the new value.
     */
    override fun setAddressInfo(info: RequiredAddressInfoEntity) {
        requiredAddressInfoSubject.onNext(info)
    }

    /**
     * Merging overload: each null argument keeps the current field. With a stored floor of "3",
     * calling with floor = null and apartment = "12" keeps "3" and sets "12".
     */
    override fun setAddressInfo(entrance: String?, floor: String?, apartment: String?, additionalInfo: String?, isPrivateHouse: Boolean?) {
        // Reads the current value once, so every field is merged against the same snapshot.
        val requiredAddressInfo = this.requiredAddressInfo
        val updatedAddressInfo = RequiredAddressInfoEntity(
                entrance = entrance ?: requiredAddressInfo.entrance,
                floor = floor ?: requiredAddressInfo.floor,
                apartment = apartment ?: requiredAddressInfo.apartment,
                additionalInfo = additionalInfo ?: requiredAddressInfo.additionalInfo,
                privateHouse = isPrivateHouse ?: requiredAddressInfo.privateHouse
        )
        // Sends the merged value through the replacing overload, so both overloads emit through
        // one path.
        setAddressInfo(updatedAddressInfo)
    }

}
