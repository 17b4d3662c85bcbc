/*
 * Collects the choices a user makes while placing an order and keeps them in three repositories:
 * PlaceOrderRepository, DeliveryAddressStateRepository and PaymentStateRepository. The observable
 * fields are fetched from the repositories once, at construction. The nullable getters read the
 * repository again on every access. Most setters pass their value straight through. Choosing a
 * restaurant clears the pickup time, and choosing an address clears the delivery time and resets
 * the address details. setPaymentType checks its input first and returns a Completable that writes
 * payment state only when it is subscribed.
 */
package co.jalrovex.tokyo.cart.domain.interactor

import co.jalrovex.network.error.InputError
import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileInfoEntity
import co.jalrovex.tokyo.cart.domain.entities.RequiredProfileUpdateEntity
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.EmailValidator
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class PlaceOrderInteractor @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val deliveryAddressStateRepository: DeliveryAddressStateRepository,
    private val paymentStateRepository: PaymentStateRepository,
    private val emailValidator: EmailValidator
) : SelectRestaurantUseCase, SelectDeliveryAddressUseCase {

    /**
     * Built from the same selectedPickupRestaurantObservable stream that backs
     * selectedPickupRestaurantObservable, so both fields report the same restaurant selection.
     */
    override val selectedRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>> =
        placeOrderRepository.selectedPickupRestaurantObservable
    /**
     * Read from the repository on each access, unlike the observable above, which was captured
     * once when the object was built.
     */
    override val selectedRestaurant: SelectedRestaurantEntity?
        get() = placeOrderRepository.selectedRestaurant

    override val selectedDeliveryAddressObservable: Observable<Optional<DeliveryAddressEntity>> =
        placeOrderRepository.selectedDeliveryAddressObservable
    /**
     * Read from the repository on each access, so a later setDeliveryAddress call is reflected,
     * including a null address.
     */
    override val selectedDeliveryAddress: DeliveryAddressEntity?
        get() = placeOrderRepository.selectedDeliveryAddress

    val selectedOrderTypeObservable: Observable<OrderType> = placeOrderRepository.selectedOrderTypeObservable

    val selectedPickupRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>> =
        placeOrderRepository.selectedPickupRestaurantObservable

    val selectedCarObservable: Observable<Optional<CarEntity>> = placeOrderRepository.selectedCarObservable
    val dontCallFlagObservable: Observable<Boolean> = placeOrderRepository.dontCallFlagObservable
    val takeOrderToCarFlagObservable: Observable<Boolean> = placeOrderRepository.takeOrderToCarFlagObservable

    val paymentTypeObservable: Observable<Optional<PlaceOrderPaymentType>> =
        paymentStateRepository.selectedPaymentTypeObservable
    /**
     * Read from the repository on each access, so later calls to setPaymentType are reflected.
     */
    val selectedPaymentType: PlaceOrderPaymentType?
        get() = paymentStateRepository.selectedPaymentType

    val changeFromObservable: Observable<Optional<Double>> = paymentStateRepository.changeFromObservable
    val noChangeObservable: Observable<Boolean> = paymentStateRepository.noChangeObservable

    val selectedDeliveryTimeObservable: Observable<Optional<DeliveryTimeEntity>> =
        placeOrderRepository.selectedDeliveryTimeObservable

    val selectedPickupTimeObservable: Observable<Optional<DeliveryTimeEntity>> =
        placeOrderRepository.selectedPickupTimeObservable

    val selectedBonusPointsObservable: Observable<Double> =
        placeOrderRepository.selectedBonusPointsObservable

    val selectedBonusPointsSwitchStateObservable: Observable<Boolean> =
        placeOrderRepository.useBonusPointsObservable

    val userInfoObservable: Observable<RequiredProfileInfoEntity> =
        placeOrderRepository.userInfoObservable

    val profileInfoNeedUpdateObservable: Observable<RequiredProfileUpdateEntity> =
        placeOrderRepository.profileNeedUpdateObservable

    val enableDontCallToConfirmOptionObservable: Observable<Boolean> =
        placeOrderRepository.enableDontCallOptionObservable

    /**
     * The pickup time is cleared before the new restaurant is stored, so a time picked for the
     * previous restaurant is not carried over to the new one.
     */
    override fun setSelectedRestaurant(restaurant: SelectedRestaurantEntity) {
        placeOrderRepository.setPickupTime(null)
        placeOrderRepository.setPickupRestaurant(restaurant)
    }

    override fun setDeliveryAddress(address: DeliveryAddressEntity?) {
        // The delivery time is cleared first, so a slot chosen for the previous address does not
        // stay selected.
        placeOrderRepository.setDeliveryTime(null)
        // A null address stores a record with all fields null and privateHouse false. A null
        // isPrivateHouse also maps to false.
        deliveryAddressStateRepository.setAddressInfo(
            address?.let {
                RequiredAddressInfoEntity(
                    entrance = it.entry,
                    floor = it.floor,
                    apartment = it.apartment,
                    additionalInfo = it.additionalInfo,
                    privateHouse = it.isPrivateHouse ?: false
                )
            } ?: RequiredAddressInfoEntity(
                entrance = null,
                floor = null,
                apartment = null,
                additionalInfo = null,
                privateHouse = false
            )
        )
        // The address is stored last, after its detail record has been written, and may be null.
        placeOrderRepository.setDeliveryAddress(address)
    }

    fun setOrderType(type: OrderType) {
        placeOrderRepository.setOrderType(type)
    }

    fun setCar(car: CarEntity?) {
        placeOrderRepository.setCar(car)
    }

    fun setDontCallFlag(dontCall: Boolean) {
        placeOrderRepository.setDontCallFlag(dontCall)
    }

    fun setTakeOrderToCar(takeOrderToCar: Boolean) {
        placeOrderRepository.setTakeOrderToCarFlag(takeOrderToCar)
    }

    /**
     * Validation runs when this method is called, but the repository writes run only when the
     * returned Completable is subscribed. A null paymentType falls to the else branch and yields
     * InputError("payment").
     */
    fun setPaymentType(
        paymentType: PlaceOrderPaymentType?,
        email: String,
        changeFrom: Double?,
        noChange: Boolean
    ): Completable =
        when(paymentType) {
            // CARD needs no email and leaves the change-from and no-change values as they were.
            PlaceOrderPaymentType.CARD -> Completable.fromCallable {
                paymentStateRepository.setPaymentType(PlaceOrderPaymentType.CARD) }
            PlaceOrderPaymentType.SBP,
            PlaceOrderPaymentType.ONLINE -> {
                // If the email is invalid, nothing is written and the subscriber receives
                // InputError("email").
                if (emailValidator.isValidEmail(email)) {
                    Completable.fromCallable {
                        paymentStateRepository.setPaymentType(paymentType)
                        // Only the email is passed here; name and birthday are sent as null.
                        placeOrderRepository.setRequiredProfileInfo(null, null, email)
                    }
                } else Completable.error((InputError("email")))
            }
            PlaceOrderPaymentType.CASH -> {
                // Change is required unless noChange is set. For example, noChange=false with
                // changeFrom=null gives InputError("change_from"). noChange=false with
                // changeFrom=500.0 stores 500.0. noChange=true with changeFrom=500.0 stores null,
                // so no stale amount remains.
                if (!noChange && changeFrom == null) Completable.error(InputError("change_from")) else
                    Completable.fromCallable {
                        paymentStateRepository.setChangeFrom(if (noChange) null else changeFrom)
                        paymentStateRepository.setNoChange(noChange)
                        // The payment type is written after the change fields, so anything
                        // reacting to CASH being selected finds the change values already set.
                        paymentStateRepository.setPaymentType(PlaceOrderPaymentType.CASH)
                    }
            }
            else -> Completable.error(InputError("payment"))
        }

    fun setDeliveryTime(time: DeliveryTimeEntity?) {
        placeOrderRepository.setDeliveryTime(time)
    }

    fun setPickupTime(time: DeliveryTimeEntity?) {
        placeOrderRepository.setPickupTime(time)
    }

    fun setBonusPoints(points: Double) {
        placeOrderRepository.setBonusPoints(points)
    }

    /**
     * Read through to the repository on each access; the type is whatever the repository exposes.
     */
    val selectedBonusPoints get() = placeOrderRepository.selectedBonusPoints

    fun setBonusPointSwitchState(enabled: Boolean) {
        placeOrderRepository.setBonusPointsSwitchState(enabled)
    }

    /**
     * Read from the repository's useBonusPoints on each access. It pairs with
     * selectedBonusPointsSwitchStateObservable, which comes from the same repository.
     */
    val bonusPointsSwitchState get() = placeOrderRepository.useBonusPoints

    fun setAvailableBonusPoints(points: Double) {
        placeOrderRepository.setAvailableBonusPoints(points)
    }

    /**
     * Returns whatever was last passed to setAvailableBonusPoints, as held by the repository, read
     * fresh on each access.
     */
    val availableBonusPoints get() = placeOrderRepository.availableBonusPoints

    /**
     * All three arguments default to null, so callers can pass only the fields they have. The
     * method does no validation, unlike the email check in setPaymentType.
     */
    fun setRequiredProfileInfo(name: String? = null, birthday: String? = null, email: String? = null) {
        placeOrderRepository.setRequiredProfileInfo(name, birthday, email)
    }
}
