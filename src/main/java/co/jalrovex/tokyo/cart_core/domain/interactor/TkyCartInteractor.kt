/*
 * Keeps the cart in line with stock limits, chopsticks rules and the user's delivery or pickup
 * choice, on top of the generic CartInteractor. Mutating methods read the current cart
 * synchronously from cartRepository.getCart() inside a deferred callable, then work out an index,
 * product or clamped quantity and pass it to the base class implementation. Chopsticks state and
 * the cart token live in cartRepository and are shared by all methods here. The info streams chain
 * catalog type, then a delivery-info request, then a network fetch, then the cart. Each switchMap
 * stage drops the previous inner stream when a newer upstream value arrives.
 */
package co.jalrovex.tokyo.cart_core.domain.interactor

import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.InputError
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.FreeDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.LocalCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.MinCartSumInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PickupDiscountEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.error.DeliveryNotAvailable
import co.jalrovex.tokyo.cart_core.domain.error.PickupNotAvailable
import co.jalrovex.tokyo.cart_core.domain.error.ProductOutOfStock
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.PackagingRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.profile_core.domain.interactor.UserInteractor
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlin.math.min

/**
 * Cart items are CartItemEntity, products are CartProductEntity and the whole cart is CartEntity;
 * cartRepository is passed to the base class as well as kept here.
 */
class TkyCartInteractor @Inject constructor(
    private val orderRepository: OrderRepository,
    private val cartRepository: TkyCartRepository,

    private val userInteractor: UserInteractor,
    private val selectedDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val selectRestaurantUseCase: SelectRestaurantUseCase,
    private val catalogTypeProvider: CatalogTypeProvider,
    private val packagingRepository: PackagingRepository,
    private val settingsRepository: SettingsRepository,

    ) : CartInteractor<CartProductEntity, CartItemEntity, CartEntity>(cartRepository) {

    /**
     * Read once at construction, so subscribers share the repository's own stream rather than a
     * derived one.
     */
    val chopsticksStateObservable: Observable<ChopsticksState> =
        cartRepository.chopsticksStateObservable

    /**
     * Copies with the concrete subtype's copy(), so the result keeps the local or synced type of
     * the original.
     */
    override fun copyCartItem(cartItem: CartItemEntity): CartItemEntity {
        return when (cartItem) {
            is LocalCartItemEntity -> cartItem.copy()
            is SyncedCartItemEntity -> cartItem.copy()
        }
    }

    /**
     * Clamps the requested amount to the stock still free for this product before delegating. For
     * example, with availableQuantity 5, an existing quantity of 3 and amount 4, min(4, 5 - 3) = 2
     * is added. If 5 are already in the cart, it fails with ProductOutOfStock. Thrown errors are
     * emitted as the Completable's error.
     */
    override fun addItem(product: CartProductEntity, amount: Int): Completable {
        return Single
            .fromCallable {
                val cartData = cartRepository.getCart()

                // Chopsticks are reset to their default when the first item goes into an empty
                // cart. This happens before the stock check, so it also happens when the add then
                // fails.
                if (cartData.items.isEmpty()) {
                    setDefaultChopsticksState()
                }

                // Existing lines are matched with areProductsSame, not by product id, so this
                // check and the id-based lookups below can pick different lines.
                val existingItem = cartData.items.find {
                    it.product.areProductsSame(product)
                }

                when {
                    // A new product with availableQuantity 0 fails at once; otherwise at most the
                    // whole available stock is added.
                    existingItem == null -> when (val maxAvailable = product.product.availableQuantity) {
                        0 -> throw ProductOutOfStock
                        else -> min(amount, maxAvailable)
                    }
                    existingItem.quantity >= product.product.availableQuantity -> throw ProductOutOfStock
                    else -> min(amount, product.product.availableQuantity - existingItem.quantity)
                }
            }
            .flatMapCompletable { qty -> super.addItem(product, qty) }
    }

    /**
     * Same clamping as addItem, but for the line at a given position. A position outside the list
     * makes the list access throw, and that surfaces as an error. For example, quantity 4,
     * available 6 and amount 5 gives min(5, 2) = 2.
     */
    override fun increaseQuantity(position: Int, amount: Int): Completable {
        return Single
            .fromCallable {
                val cartData = cartRepository.getCart()
                val currentItem = cartData.items[position]

                when {
                    currentItem.quantity >= currentItem.product.product.availableQuantity -> throw ProductOutOfStock
                    else -> min(
                        amount,
                        currentItem.product.product.availableQuantity - currentItem.quantity
                    )
                }
            }
            .flatMapCompletable { qty -> super.increaseQuantity(position, qty) }
    }

    /**
     * Packaging is cleared before the base class clears its in-memory cart.
     */
    override fun clearMemoryCart() {
        packagingRepository.clearPackaging()
        super.clearMemoryCart()
    }

    /**
     * The repository adds the product by id and returns the updated cart; no stock clamping is
     * done here.
     */
    fun addItemById(productId: Long, isRecommended: Boolean): Single<CartEntity> =
        cartRepository.addProductById(productId, isRecommended = isRecommended)

    /**
     * Matches by product id only, ignoring isRecommended. first throws when no line matches, so a
     * missing product becomes an error, unlike deleteItem.
     */
    fun removeItem(productId: Long): Completable {
        return Single
            .fromCallable {
                val cart = cartRepository.getCart()
                cart.items.first { it.product.product.id == productId }
            }
            .flatMapCompletable { super.removeItem(it.product) }
    }

    /**
     * The line must match both product id and the isRecommended flag. A null from the callable
     * gives an empty Maybe, so a missing line completes without changes. A found index goes
     * through the stock-clamping increaseQuantity(position, amount) above.
     */
    fun increaseQuantity(
        productId: Long,
        isRecommended: Boolean,
        quantity: Int = 1
    ): Completable {
        return Maybe
            .fromCallable {
                val cart = cartRepository.getCart()
                val index = cart.items.indexOfFirst {
                    it.product.product.id == productId &&
                            it.isRecommended == isRecommended
                }

                if (index == -1) null else index
            }
            .flatMapCompletable { index -> increaseQuantity(index, quantity) }
    }

    /**
     * Same lookup as the id-based increaseQuantity; a missing line completes without changes, and
     * a found one is passed to the base class decreaseQuantity by index.
     */
    fun decreaseQuantity(productId: Long, isRecommended: Boolean): Completable {
        return Maybe
            .fromCallable {
                val cart = cartRepository.getCart()
                val index = cart.items.indexOfFirst {
                    it.product.product.id == productId &&
                            it.isRecommended == isRecommended
                }

                if (index == -1) null else index
            }
            .flatMapCompletable { index -> decreaseQuantity(index) }
    }

    /**
     * Additives are looked up by id in cart.additives, and the index is passed to the base class;
     * no stock limit is applied. An unknown id completes without changes.
     */
    fun increaseAdditiveProduct(additionalId: Int, quantity: Int = 1): Completable {
        return Maybe
            .fromCallable {
                val cart = cartRepository.getCart()

                val index = cart.additives.indexOfFirst { it.id == additionalId }
                if (index == -1) null else index
            }
            .flatMapCompletable { index ->
                super.increaseAdditiveProductQuantity(index, quantity)
            }
    }

    /**
     * Mirror of increaseAdditiveProduct; an unknown id completes without changes.
     */
    fun decreaseAdditiveProduct(additionalId: Int): Completable {
        return Maybe
            .fromCallable {
                val cart = cartRepository.getCart()

                val index = cart.additives.indexOfFirst { it.id == additionalId }
                if (index == -1) null else index
            }
            .flatMapCompletable { index ->
                super.decreaseAdditiveProductQuantity(index)
            }
    }

    /**
     * firstOrNull gives an empty Maybe for an unknown id, so deleting a product that is not in the
     * cart is a no-op rather than an error.
     */
    fun deleteItem(productId: Long): Completable {
        return Maybe
            .fromCallable {
                val cart = cartRepository.getCart()
                cart.items.firstOrNull { it.product.product.id == productId }
            }
            .flatMapCompletable { super.deleteItem(it.product) }
    }

    /**
     * Goes straight to the repository and does not clear packaging the way clearMemoryCart does.
     */
    fun clearCart(): Completable = cartRepository.clearCart()

    /**
     * Applies the batch in the repository and emits the resulting cart.
     */
    fun applyModificationsWithResult(modifications: List<TkyCartModification>): Single<CartEntity> {
        return cartRepository.applyModificationsWithResult(modifications)
    }

    /**
     * Synchronous read of the state held in the repository.
     */
    fun getChopsticksState(): ChopsticksState {
        return cartRepository.chopsticksState
    }

    /**
     * None is stored directly without fetching the limit. Any other state has its personsCount
     * capped at the maximum from settings; for example, a maximum of 10 and a request of 12 store
     * 10. Nothing is stored until the returned Completable is subscribed.
     */
    fun setChopsticksState(state: ChopsticksState): Completable {
        return when (state) {
            ChopsticksState.None -> Completable.fromAction {
                cartRepository.chopsticksState = state
            }
            else -> getMaxPersonsCount()
                .flatMapCompletable {
                    Completable.fromAction {
                        cartRepository.chopsticksState =
                            when (state) {
                                ChopsticksState.None -> state
                                is ChopsticksState.NotSelected -> state.copy(min(it, state.personsCount))
                                is ChopsticksState.Selected -> state.copy(min(it, state.personsCount))
                            }
                    }
                }
        }
    }

    /**
     * Passes forceRefresh through to the settings repository, which decides whether a cached value
     * may be used.
     */
    fun getMaxPersonsCount(forceRefresh: Boolean = false) =
        settingsRepository.getMaxNumberOfPersons(forceRefresh)

    /**
     * Emits free-delivery info for the cart. Pickup yields an explicit no-delivery result instead
     * of an error. In delivery mode the stream waits for a selected address, then fetches delivery
     * info with the cart token once no cart update is in progress. The fetch is repeated each time
     * the progress flag emits false. The fetched info is then combined with every cart emission,
     * so cart changes recompute the result without a new request.
     */
    fun freeDeliveryInfoObservable(): Observable<Result<FreeDeliveryInfoEntity>> {
        return catalogTypeProvider.getCatalogTypeObservable()
            .distinctUntilChanged()
            .switchMap { catalogType ->
                when (catalogType) {
                    // This error is caught by the last stage and turned into
                    // Result.Success(FreeDeliveryInfoEntity.NoDelivery).
                    OrderType.PICKUP -> Observable.just<Result<DeliveryInfoRequestEntity>>(Result.Error(DeliveryNotAvailable))
                    else -> selectedDeliveryAddressUseCase.selectedDeliveryAddressObservable.filter { it.orElseGet { null } != null }
                        .map { address -> address.orElseGet { null }!!.buildDeliveryInfoRequest() }
                        .map<Result<DeliveryInfoRequestEntity>> { Result.Success(it) }
                        .onErrorReturn { Result.Error(it) }
                }
            }
            .switchMap { deliveryInfoResult ->
                cartRepository.cartUpdateProgressObservable()
                    // wait until the cart update is finished
                    .filter { inProgress -> !inProgress }
                    .switchMapSingle { _ ->
                        when (deliveryInfoResult) {
                            is Result.Success -> orderRepository.getOrderDeliveryInfo(
                                deliveryInfoResult.value,
                                false,
                                cartRepository.cartToken
                            )
                                .subscribeOnIo()
                                .map<Result<OrderDeliveryInfoEntity>> { Result.Success(it) }
                                .onErrorReturn { Result.Error(it) }
                            is Result.Error -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Error(deliveryInfoResult.error))
                            // Loading passes through without a network call.
                            Result.Loading -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Loading)
                        }
                    }
            }
            .switchMap { deliveryInfoResult: Result<OrderDeliveryInfoEntity> ->
                when (deliveryInfoResult) {
                    is Result.Success -> cartObservable()
                        .map { cart -> Result.Success(FreeDeliveryInfoEntity.from(cart, deliveryInfoResult.value)) }
                    is Result.Error -> when (deliveryInfoResult.error) {
                        is DeliveryNotAvailable -> Observable.just(Result.Success(FreeDeliveryInfoEntity.NoDelivery))
                        else -> Observable.just(Result.Error(deliveryInfoResult.error))
                    }
                    // The earlier stages here only produce Success or Error, so this branch just
                    // keeps the when exhaustive over Result.
                    Result.Loading -> Observable.just(Result.Loading)
                }
            }
    }

    /**
     * Unlike freeDeliveryInfoObservable, pickup is supported here: the selected restaurant's id
     * becomes a Pickup request. This stream also fetches without waiting for cart updates to
     * finish. Any failure is kept as Result.Error, and a successful fetch is combined with each
     * cart emission through MinCartSumInfoEntity.from.
     */
    fun minCartSumInfoObservable(): Observable<Result<MinCartSumInfoEntity>> {
        return catalogTypeProvider.getCatalogTypeObservable()
            .distinctUntilChanged()
            .switchMap { catalogType ->
                if (catalogType == OrderType.PICKUP) {
                    // Empty Optional values are filtered out, so nothing is emitted until a
                    // restaurant is selected; the !! after the filter relies on that.
                    selectRestaurantUseCase.selectedRestaurantObservable.filter { it.orElseGet { null } != null }
                        .map { restaurant -> restaurant.orElseGet { null }!!.id }
                        .map<Result<DeliveryInfoRequestEntity>> { Result.Success(DeliveryInfoRequestEntity.Pickup(it)) }
                        .onErrorReturn { Result.Error(it) }
                } else {
                    // Same filtering for the delivery address; the address builds its own request
                    // entity.
                    selectedDeliveryAddressUseCase.selectedDeliveryAddressObservable.filter { it.orElseGet { null } != null }
                        .map { address -> address.orElseGet { null }!!.buildDeliveryInfoRequest() }
                        .map<Result<DeliveryInfoRequestEntity>> { Result.Success(it) }
                        .onErrorReturn { Result.Error(it) }
                }
            }
            .switchMapSingle { deliveryInfoResult ->
                when (deliveryInfoResult) {
                    is Result.Success -> orderRepository.getOrderDeliveryInfo(
                        deliveryInfoResult.value,
                        false,
                        cartRepository.cartToken
                    )
                        .subscribeOnIo()
                        .map<Result<OrderDeliveryInfoEntity>> { Result.Success(it) }
                        .onErrorReturn { Result.Error(it) }
                    is Result.Error -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Error(deliveryInfoResult.error))
                    // Carried forward as Loading, with no request made.
                    Result.Loading -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Loading)
                }
            }
            .switchMap { minCartInfoResult ->
                when (minCartInfoResult) {
                    is Result.Success -> cartObservable()
                        .map { cart -> Result.Success(MinCartSumInfoEntity.from(cart, minCartInfoResult.value)) }
                    is Result.Error -> Observable.just(Result.Error(minCartInfoResult.error))
                    // Kept so the when expression stays exhaustive over Result.
                    Result.Loading -> Observable.just(Result.Loading)
                }
            }
    }

    /**
     * Pickup discount comes only from the selected restaurant. Other catalog types give
     * Result.Error(PickupNotAvailable), which stays an error here, unlike the free-delivery
     * stream. The fetch uses the one-argument getOrderDeliveryInfo with no cart token. The result
     * is a plain map, so it is not recomputed when the cart changes.
     */
    fun pickupDiscountObservable(): Observable<Result<PickupDiscountEntity>> {
        return catalogTypeProvider.getCatalogTypeObservable()
            .distinctUntilChanged()
            .switchMap { catalogType ->
                when (catalogType) {
                    OrderType.PICKUP -> selectRestaurantUseCase.selectedRestaurantObservable.filter { it.orElseGet { null } != null }
                        .map { restaurant -> DeliveryInfoRequestEntity.Pickup(restaurant.orElseGet { null }!!.id) }
                        .map<Result<DeliveryInfoRequestEntity>> { Result.Success(it) }
                        .onErrorReturn { Result.Error(it) }
                    else -> Observable.just<Result<DeliveryInfoRequestEntity>>(Result.Error(PickupNotAvailable))
                }
            }
            .switchMapSingle { restaurantRequestResult ->
                when (restaurantRequestResult) {
                    is Result.Success -> orderRepository.getOrderDeliveryInfo(restaurantRequestResult.value)
                        .subscribeOnIo()
                        .map<Result<OrderDeliveryInfoEntity>> { Result.Success(it) }
                        .onErrorReturn { Result.Error(it) }
                    is Result.Error -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Error(restaurantRequestResult.error))
                    // Loading is forwarded without a fetch.
                    Result.Loading -> Single.just<Result<OrderDeliveryInfoEntity>>(Result.Loading)
                }
            }
            .map<Result<PickupDiscountEntity>> { pickupInfoResult ->
                when (pickupInfoResult) {
                    is Result.Success -> Result.Success(PickupDiscountEntity.from(pickupInfoResult.value))
                    is Result.Error -> Result.Error(pickupInfoResult.error)
                    // Maps Loading one to one into the discount result type.
                    Result.Loading -> Result.Loading
                }
            }
    }

    /**
     * Reacts only to changes in auth state: skip(1) drops the first value after
     * distinctUntilChanged. Becoming true reloads the cart from the server, ignoring any failure;
     * becoming false clears the in-memory cart and packaging. A new auth change cancels a refresh
     * still running.
     */
    fun cartResetObservable(): Completable =
        userInteractor.authObservable()
            .distinctUntilChanged()
            .skip(1)
            .switchMapCompletable {
                when {
                    it -> refreshCart()
                        .ignoreElement()
                        .onErrorComplete()
                    else -> Completable.fromCallable { clearMemoryCart() }
                }
            }

    /**
     * Only an empty string is rejected locally, with InputError("promo_code") and no repository
     * call. A whitespace-only code is still sent.
     */
    fun activatePromoCode(promoCode: String): Single<CartEntity> {
        return when {
            promoCode.isEmpty() -> Single.error(InputError("promo_code"))
            else -> cartRepository.activatePromoCode(promoCode)
        }
    }

    fun deactivatePromoCode(): Single<CartEntity> {
        return cartRepository.deactivatePromoCode()
    }

    /**
     * Fetches the cart for a given restaurant id from the repository.
     */
    fun getCart(restaurantId: Long): Single<CartEntity> {
        return cartRepository.getCart(restaurantId)
    }

    /**
     * Default is Selected with zero persons; addItem calls this when the cart is empty.
     */
    fun setDefaultChopsticksState() {
        cartRepository.chopsticksState = ChopsticksState.Selected(personsCount = 0)
    }

}
