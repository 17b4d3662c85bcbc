package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cars.domain.CarsRepository
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Fills a new checkout from what the user already chose elsewhere: the catalog's order type, the
 * current delivery address and pickup restaurant, the user's first saved car, the profile's contact details (and which of
 * them are missing) and the default of the "call to confirm" option. Choices already made in this
 * checkout are kept, so a retry does not undo them.
 */
class PlaceOrderInitUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val placeOrderInteractor: PlaceOrderInteractor,
    private val catalogTypeProvider: CatalogTypeProvider,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val restaurantsRepository: RestaurantsRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val carsRepository: CarsRepository
) {

    fun initPlaceOrder(): Completable {
        return Completable.mergeArray(
            initOrderDetails(),
            initProfileInfo(),
            initDontCallOption(),
            initCar()
        )
    }

    private fun initOrderDetails(): Completable {
        return catalogTypeProvider.getCatalogTypeObservable()
            .firstOrError()
            .doOnSuccess { orderType ->
                placeOrderRepository.setOrderType(orderType)
                if (placeOrderRepository.selectedDeliveryAddress == null) {
                    deliveryAddressRepository.getCurrentAddress()?.let(placeOrderInteractor::setDeliveryAddress)
                }
                if (placeOrderRepository.selectedRestaurant == null) {
                    restaurantsRepository.getCurrentRestaurant()?.let(placeOrderInteractor::setSelectedRestaurant)
                }
            }
            .ignoreElement()
    }

    private fun initProfileInfo(): Completable {
        return userRepository.profileSingle(true)
            .doOnSuccess { user ->
                placeOrderRepository.setRequiredProfileInfo(
                    user.firstName?.takeIf { it.isNotBlank() },
                    user.birthday?.toString(ProfileDateFormat.PATTERN),
                    user.email?.takeIf { it.isNotBlank() }
                )
                placeOrderRepository.setNeedUpdateProfile(
                    name = user.firstName.isNullOrBlank(),
                    birthday = user.birthday == null,
                    email = user.email.isNullOrBlank()
                )
            }
            .ignoreElement()
    }

    /** Without a car chosen, the first saved one is taken (the checkout's car card opens the car sheet). */
    private fun initCar(): Completable {
        return carsRepository.getCars()
            .doOnSuccess { cars ->
                if (placeOrderRepository.selectedCarObservable.blockingFirst().orElseGet { null } == null) {
                    cars.firstOrNull()?.let(placeOrderInteractor::setCar)
                }
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * The setting says whether the restaurant calls by default; "don't call" is its opposite. A
     * failure keeps the current flag.
     */
    private fun initDontCallOption(): Completable {
        return settingsRepository.getCallToConfirmDefaultValue()
            .doOnSuccess { callToConfirm -> placeOrderRepository.setDontCallFlag(!callToConfirm) }
            .ignoreElement()
            .onErrorComplete()
    }
}
