/*
 * Keeps the shopping cart in step with the cart API and turns each server response into a
 * CartEntity through CartEntityMapper. The order type and a guest cart token are persisted in
 * local storage. Both are read into the JSON body of every request, as delivery_type and
 * cart_token. The restaurant id for most requests comes from provideRestaurantId, which picks the
 * selected restaurant or the delivery address depending on the order type. Batch edits, promo
 * codes, clearing and direct adds write the result into the inherited currentCart and
 * lastSyncedCart, and most paths store the returned token through setToken.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.ApiError
import co.jalrovex.tokyo.cart.data.remote.api.CartApi
import co.jalrovex.tokyo.cart.data.remote.mapper.CartEntityMapper
import co.jalrovex.tokyo.cart.data.remote.models.CartNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.AdditiveProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.LocalCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.data.local.LocalStorageFactory
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Fills in the hooks of SingleModificationCartDataRepository with network calls, and also serves
 * as the catalog type source through CatalogTypeProvider.
 */
class CartDataRepository @Inject internal constructor(
    internal val cartApi: CartApi,
    internal val cartEntityMapper: CartEntityMapper,
    internal val restaurantIdProvider: RestaurantIdProvider,
    private val selectedRestaurantUseCase: SelectRestaurantUseCase,
    private val selectedDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val userRepository: UserRepository,
    localStorageFactory: LocalStorageFactory
) : SingleModificationCartDataRepository<CartProductEntity, TkyCartModification, CartItemEntity, CartEntity>(),
    TkyCartRepository, CatalogTypeProvider {

    /**
     * KEY_CART_TOKEN names both the local storage key and the JSON property sent to the API.
     */
    companion object {
        private const val LOCAL_STORAGE_CART = "cart"
        const val KEY_CATALOG_TYPE = "catalog_type"
        const val KEY_CART_TOKEN = "cart_token"
    }

    /**
     * A single storage named by LOCAL_STORAGE_CART holds both the catalog type and the guest cart
     * token.
     */
    private val localStorage = localStorageFactory.getLocalStorage(LOCAL_STORAGE_CART)

    /**
     * Stored as the enum ordinal. A stored number outside OrderType.values() falls back to PICKUP
     * instead of throwing.
     */
    private var orderType: OrderType
        get() = localStorage.getInt(KEY_CATALOG_TYPE, 0).let { OrderType.values().getOrNull(it) }
            ?: OrderType.PICKUP
        set(value) {
            // Persisted before emitting, so a subscriber that reads orderType or orderTypeString
            // while reacting already sees the new value.
            localStorage.put(KEY_CATALOG_TYPE, value.ordinal)
            orderTypeSubject.onNext(value)
        }

    /**
     * DELIVERY maps to "courier" and every other type maps to "pickup". The result is sent as
     * delivery_type in every request body built here.
     */
    private val orderTypeString: String
        get() = if (orderType == OrderType.DELIVERY)
            "courier"
        else
            "pickup"

    /**
     * Reads as null whenever the user is authenticated, even if a token is still stored.
     * Authenticated requests therefore never carry cart_token.
     */
    override var cartToken: String?
        get() = localStorage.getString(KEY_CART_TOKEN, null)?.takeIf { !userRepository.isAuthenticated() }
        set(value) {
            localStorage.put(KEY_CART_TOKEN, value)
        }


    /**
     * Its initial value comes from the orderType getter, which reads localStorage, so this
     * declaration must stay below localStorage.
     */
    private val orderTypeSubject = BehaviorSubject.createDefault(orderType)

    /**
     * hide() hands out a plain Observable, so callers cannot push values into the subject.
     */
    override fun getCatalogTypeObservable(): Observable<OrderType> = orderTypeSubject.hide()

    /**
     * Goes through the orderType setter, so the choice is both persisted and emitted.
     */
    override fun setCatalogType(type: OrderType) {
        orderType = type
    }

    /**
     * Held only in memory, so each new instance starts at Selected(0) whatever was chosen before.
     */
    private var currentChopsticksState: ChopsticksState = ChopsticksState.Selected(0)
    override var chopsticksState: ChopsticksState
        get() = currentChopsticksState
        set(value) {
            currentChopsticksState = value
            chopsticksStateSubject.onNext(value)
        }
    /**
     * Declared after currentChopsticksState, whose value seeds the subject. The setter above
     * touches the subject only after construction.
     */
    private val chopsticksStateSubject = BehaviorSubject.createDefault(chopsticksState)
    override val chopsticksStateObservable: Observable<ChopsticksState>
        get() = chopsticksStateSubject.hide()


    /**
     * An empty cart with zero prices, an empty coupon and no token. clearCart uses it to reset the
     * local state.
     */
    override fun instantiateCartInit() = CartEntity(
        emptyList(),
        emptyList(),
        cartToken = null,
        price = 0.toDouble(),
        undiscountedPrice = 0.0,
        additivesPrice = 0.0,
        coupon = "",
        recommendedProducts = emptyList(),
        discounts = emptyList()
    )

    /**
     * Recomputes totals locally from the items and additives. Example: one item at unit price 250
     * (undiscounted 300) with quantity 2, plus additives totalling 30, gives price 530,
     * undiscountedPrice 630 and additivesPrice 30. Coupon, recommended products and discounts are
     * carried over unchanged from currentCart.
     */
    override fun instantiateCart(
        items: List<CartItemEntity>,
        additives: List<AdditiveProductEntity>
    ): CartEntity {
        val additivesSum = additives.sumOf { it.totalPrice }
        val cartToken = cartToken
        val totalPrice = items.sumOf { it.unitPrice * it.quantity } + additivesSum
        val undiscountedPrice =
            items.sumOf { it.undiscountedUnitPrice * it.quantity } + additivesSum
        val coupon = currentCart.coupon
        val recommendedProducts = currentCart.recommendedProducts
        val discounts = currentCart.discounts
        return CartEntity(
            items,
            additives,
            cartToken,
            totalPrice,
            undiscountedPrice,
            additivesSum,
            coupon,
            recommendedProducts,
            discounts
        )
    }

    /**
     * Uses the restaurant id the caller passes and sends no order type. The returned token is
     * stored before mapping.
     */
    override fun getCart(restaurantId: Long): Single<CartEntity> = cartApi.cartDetails(restaurantId, cartToken)
        .subscribeOnIo()
        .doOnSuccess { setToken(it.cartToken) }
        .map { cartEntityMapper.map(it) }

    /**
     * An empty restaurant id from provideRestaurantId is sent as null.
     */
    override fun syncCart(): Single<CartEntity> = provideRestaurantId().flatMap { restaurantId ->
        cartApi.cartDetails(restaurantId.orElseGet { null }, cartToken, orderTypeString).subscribeOnIo()
            .doOnSuccess { setToken(it.cartToken) }
    }
        .map { cartEntityMapper.map(it) }

    /**
     * && binds tighter than ||, so this reads as isRelative || (local item && amount > 0).
     * Example: setting a local item to 3 gives AddProduct(3). Setting a synced item to 0, or a
     * local item to 0, gives SetAmount.
     */
    override fun instantiateCartModification(
        amount: Int,
        isRelative: Boolean,
        cartItem: CartItemEntity
    ) = when {
        isRelative || cartItem is LocalCartItemEntity && amount > 0 -> {
            TkyCartModification.AddProduct(amount, cartItem.product)
        }
        else -> TkyCartModification.SetAmount(amount, cartItem)
    }

    /**
     * The new item is built from product.price and product.price * amount. Example: a price of 120
     * and an amount of 3 give 360.
     */
    override fun instantiateCartItem(amount: Int, product: CartProductEntity): CartItemEntity =
        LocalCartItemEntity(product, product.price, product.price * amount, amount, null, false, false)

    /**
     * The when has no else, so these two types cover every CartItemEntity. Both branches rebuild
     * the totals from the unit prices times the new amount.
     */
    override fun copyCartItem(cartItem: CartItemEntity, amount: Int) = when (cartItem) {
        is LocalCartItemEntity -> cartItem.copy(
            totalPrice = cartItem.unitPrice * amount,
            quantity = amount,
            undiscountedTotalPrice = cartItem.undiscountedUnitPrice * amount
        )
        is SyncedCartItemEntity -> cartItem.copy(
            totalPrice = cartItem.unitPrice * amount,
            quantity = amount,
            undiscountedTotalPrice = cartItem.undiscountedUnitPrice * amount
        )
    }

    /**
     * Sends one modification and returns the server's cart without touching currentCart or
     * lastSyncedCart.
     */
    override fun cartUpdateRequest(modification: TkyCartModification): Single<CartEntity> =
        when (modification) {
            is TkyCartModification.SetAmount -> {
                when (modification.cartItem) {
                    is LocalCartItemEntity -> {
                        // A local item the server has never seen is removed by filtering it out
                        // locally, with no request.
                        if (modification.amount == 0) {
                            Single.just(
                                instantiateCart(
                                    currentCart.items.filterNot { it.areItemsSame(modification.cartItem) },
                                    currentCart.additives
                                )
                            )
                        } else {
                            // A local item has no server id to set a quantity on, so a nonzero
                            // amount is sent again as an add of the product.
                            cartUpdateRequest(
                                TkyCartModification.AddProduct(
                                    modification.amount,
                                    modification.product
                                )
                            )
                        }
                    }
                    else -> provideRestaurantId().flatMap { restaurantId ->
                        cartApi.setQuantity(
                            restaurantId.orElseGet { null },
                            JsonObject().apply {
                                cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                                // This branch is reached only by non-local items, which by
                                // copyCartItem's exhaustive when are SyncedCartItemEntity.
                                addProperty("item_id", (modification.cartItem as SyncedCartItemEntity).id)
                                addProperty("quantity", modification.amount)
                                addProperty("delivery_type", orderTypeString)
                            }).subscribeOnIo()
                            .doOnSuccess { setToken(it.cartToken) }
                    }.map { cartEntityMapper.map(it) }
                }
            }
            is TkyCartModification.AddProduct -> {
                // Adds a single product. The server response, not a local sum, becomes the
                // returned cart.
                provideRestaurantId().flatMap { restaurantId ->
                    cartApi.addProduct(
                        restaurantId.orElseGet { null },
                        JsonObject().apply {
                            cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                            addProperty("product_id", modification.product.id)
                            addProperty("quantity", modification.amount)
                            addProperty("delivery_type", orderTypeString)
                            addProperty("is_recommended", modification.product.isRecommended)
                        }
                    ).subscribeOnIo()
                        .doOnSuccess { setToken(it.cartToken) }
                }.map { cartEntityMapper.map(it) }
            }
        }

    /**
     * Sets an additive's quantity on the server. The token is stored, but currentCart is left to
     * the caller.
     */
    override fun additiveProductUpdateRequest(
        item: AdditiveProductEntity,
        amount: Int
    ): Single<CartEntity> =
        provideRestaurantId().flatMap { restaurantId ->
            cartApi.setAdditiveProductQuantity(
                restaurantId.orElseGet { null },
                JsonObject().apply {
                    cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                    addProperty("addition_id", item.id)
                    addProperty("delivery_type", orderTypeString)
                    addProperty("quantity", amount)
                }).doOnSuccess { setToken(it.cartToken) }.map(cartEntityMapper::map)
        }

    /**
     * Batches the queued changes into at most two requests. Example: [AddProduct(2, A),
     * SetAmount(0, synced B), SetAmount(1, local C)] sends A with quantity 2 through addProducts,
     * then sets B to 0 through setItemsQuantity. C is dropped because the server has no id for it.
     * An empty list returns currentCart with no request.
     */
    override fun applyModificationsWithResult(modifications: List<TkyCartModification>): Single<CartEntity> = when {
        modifications.isEmpty() -> Single.just(currentCart)
        else -> Single.fromCallable { modifications.filterIsInstance<TkyCartModification.AddProduct>() }
            .flatMap {
                when {
                    // With no additions, the SetAmount step starts from currentCart instead of a
                    // server response.
                    it.isEmpty() -> Single.just(currentCart)
                    else -> provideRestaurantId()
                        .flatMap { restaurantId -> addProducts(it, restaurantId) }
                        .map { jsonModels -> cartEntityMapper.map(jsonModels) }
                }
            }
            .flatMap { applyCartModifications(modifications, it) }
            .subscribeOnIo()
            .doOnSuccess {
                // Both the synced snapshot and the working cart take the server result, so later
                // local edits start from it.
                setLastSyncedCart(it)
                currentCart = it
                setToken(it.cartToken)
            }
    }

    /**
     * The server decides whether the coupon applies, and no restaurant id is sent. The returned
     * cart replaces currentCart.
     */
    override fun activatePromoCode(coupon: String): Single<CartEntity> = cartApi
        .activatePromoCode(
            JsonObject().apply {
                cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                addProperty("coupon", coupon)
                addProperty("delivery_type", orderTypeString)
            }
        ).doOnSuccess {
            // The token is stored from the raw response here and again from the mapped entity
            // below.
            setToken(it.cartToken)
        }.map(cartEntityMapper::map).doOnSuccess {
            setLastSyncedCart(it)
            currentCart = it
            setToken(it.cartToken)
        }

    /**
     * Removes the coupon on the server and replaces the local state with the returned cart.
     */
    override fun deactivatePromoCode(): Single<CartEntity> = cartApi
        .deactivatePromoCode(JsonObject().apply {
            cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
            addProperty("delivery_type", orderTypeString)
        })
        .map(cartEntityMapper::map).doOnSuccess {
            setLastSyncedCart(it)
            currentCart = it
            setToken(it.cartToken)
        }

    /**
     * Only when the request completes are lastSyncedCart and currentCart reset to an empty cart. A
     * failed request leaves them as they were.
     */
    override fun clearCart(): Completable = cartApi
        .clearCart(JsonObject().apply {
            cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
        })
        .doOnComplete {
            val instantiateCartInit = instantiateCartInit()
            setLastSyncedCart(instantiateCartInit)
            currentCart = instantiateCartInit
            // The empty cart's token is null. A guest's stored token is thus overwritten with
            // null, while an authenticated user's storage is left untouched by setToken.
            setToken(instantiateCartInit.cartToken)
        }

    /**
     * Unlike cartUpdateRequest, this writes the result straight into currentCart and
     * lastSyncedCart.
     */
    override fun addProductById(
        id: Long,
        amount: Int,
        isRecommended: Boolean
    ): Single<CartEntity> =
        provideRestaurantId().flatMap { restaurantId ->
            cartApi.addProduct(
                restaurantId.orElseGet { null },
                JsonObject().apply {
                    cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                    addProperty("product_id", id)
                    addProperty("quantity", amount)
                    addProperty("delivery_type", orderTypeString)
                    addProperty("is_recommended", isRecommended)
                }
            ).subscribeOnIo()
        }.map { cartEntityMapper.map(it) }.doOnSuccess {
            setLastSyncedCart(it)
            currentCart = it
            setToken(it.cartToken)
        }

    /**
     * The local cart has no source for coupon, recommended products or discounts, so those always
     * come from the synced cart after the base merge.
     */
    override fun mergeLocalCartWithSyncedCart(
        cartItem: CartItemEntity,
        syncedCart: CartEntity,
        localCart: CartEntity
    ): CartEntity =
        super.mergeLocalCartWithSyncedCart(cartItem, syncedCart, localCart).copy(
            coupon = syncedCart.coupon,
            recommendedProducts = syncedCart.recommendedProducts,
            discounts = syncedCart.discounts
        )

    /**
     * Uses the order type as currently held. Pickup resolves through the selected restaurant, and
     * any other type through the selected delivery address; empty while none is selected, so the
     * request goes without a restaurant id. firstOrError fails if a source completes without a value.
     */
    internal fun provideRestaurantId(): Single<Optional<Long>> = orderTypeSubject.firstOrError().flatMap {
        if (it == OrderType.PICKUP) selectedRestaurantUseCase.selectedRestaurantObservable.firstOrError()
            .map { restaurantId(it) }
        else selectedDeliveryAddressUseCase.selectedDeliveryAddressObservable.firstOrError()
            .flatMap { restaurantIdForAddress(it) }
    }

    /**
     * Writes only for guests, and only when the value differs. Example: a guest with stored token
     * "a" who receives null ends up with null stored.
     */
    internal fun setToken(cartToken: String?) {
        if (cartToken != this.cartToken && !userRepository.isAuthenticated()) {
            this.cartToken = cartToken
        }
    }

    /**
     * Only the first message's text is pushed, as an ApiError on the inherited cartErrorSubject.
     * Later messages are ignored, and a cart with no messages emits nothing.
     */
    internal fun publishCartMessageIfAny(cart: CartNetworkModel) {
        val messageText = cart.messages.firstOrNull()?.text
        messageText?.let {
            cartErrorSubject.onNext(ApiError(it))
        }
    }

    /**
     * Assigns the inherited snapshot that the base class merges local edits against.
     */
    private fun setLastSyncedCart(cart: CartEntity) {
        lastSyncedCart = cart
    }

    /**
     * The id of the chosen pickup restaurant, empty while none is chosen.
     */
    private fun restaurantId(restaurant: Optional<SelectedRestaurantEntity>): Optional<Long> =
        restaurant.orElseGet { null }?.let { Optional.of(it.id) } ?: Optional.empty()

    /**
     * The restaurant that serves the chosen delivery address, as the restaurant id provider works
     * it out; empty while no address is chosen (the cart is then kept without a restaurant).
     */
    private fun restaurantIdForAddress(address: Optional<DeliveryAddressEntity>): Single<Optional<Long>> =
        if (address.orElseGet { null } == null) {
            Single.just(Optional.empty())
        } else {
            // The address itself is not passed on. Only whether one is selected is checked here.
            restaurantIdProvider.provideRestaurantId().map { Optional.of(it) }
        }

    /**
     * Sends all additions in one request; a product already in the cart gets the amount added to
     * its quantity.
     */
    private fun addProducts(
        modifications: List<TkyCartModification.AddProduct>,
        restaurantId: Optional<Long>
    ): Single<CartNetworkModel> = cartApi.addProducts(
        restaurantId.orElseGet { null },
        JsonObject().apply {
            cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
            addProperty("delivery_type", orderTypeString)
            // One entry per modification, in list order. Two additions of the same product are
            // sent as two entries.
            add("products", JsonArray().apply {
                modifications.forEach { modification ->
                    add(JsonObject().apply {
                        addProperty("product_id", modification.product.id)
                        addProperty("quantity", modification.amount)
                        addProperty("is_recommended", modification.product.isRecommended)
                    })
                }
            })
        }
    ).doOnSuccess {
        // The token and any server message are handled before the caller maps the model.
        setToken(it.cartToken)
        publishCartMessageIfAny(it)
    }

    /**
     * Applies the SetAmount entries to [cart] in one request. Items the server does not know yet
     * (local items) have nothing to set, so only synced items are sent; with none, [cart] is
     * returned as is.
     */
    private fun applyCartModifications(
        modifications: List<TkyCartModification>,
        cart: CartEntity
    ): Single<CartEntity> {
        // Pairs each synced item's id with its new amount. Local items are dropped, and repeated
        // ids are all sent.
        val amounts = modifications
            .filterIsInstance<TkyCartModification.SetAmount>()
            .mapNotNull { modification ->
                (modification.cartItem as? SyncedCartItemEntity)?.let { it.id to modification.amount }
            }
        // Nothing to set means no request, so [cart] is passed through untouched.
        if (amounts.isEmpty()) return Single.just(cart)

        return provideRestaurantId().flatMap { restaurantId ->
            cartApi.setItemsQuantity(
                restaurantId.orElseGet { null },
                JsonObject().apply {
                    cartToken?.let { addProperty(KEY_CART_TOKEN, it) }
                    addProperty("delivery_type", orderTypeString)
                    add("items", JsonArray().apply {
                        amounts.forEach { (itemId, quantity) ->
                            add(JsonObject().apply {
                                addProperty("item_id", itemId)
                                addProperty("quantity", quantity)
                            })
                        }
                    })
                }
            )
        }
            .doOnSuccess {
                // Messages are published here and in addProducts, but not on the single-item
                // paths.
                setToken(it.cartToken)
                publishCartMessageIfAny(it)
            }
            .map { cartEntityMapper.map(it) }
    }
}
