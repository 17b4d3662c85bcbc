/*
 * Fetches delivery conditions from OrderApi and caches them in memory per request and cart token.
 * A call first reads the cache under a lock and answers from it unless a refresh is forced.
 * Otherwise buildRequest turns the request into the JSON body, the answer is mapped to an entity,
 * and a successful answer replaces the cache entry. Failed calls leave the cache unchanged.
 */
package co.jalrovex.tokyo.cart.data

import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tokyo.cart.data.remote.api.OrderApi
import co.jalrovex.tokyo.cart.data.remote.mapper.OrderDeliveryInfoEntityMapper
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity

import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

/**
 * Delivery conditions (price, minimum sums, time slots, payment methods) for a delivery address or
 * a pickup restaurant. Answers are cached per request and cart token until [forceRefresh] is
 * asked for; bind it as a singleton so the cart widget, the cart and the checkout share the cache.
 */
internal class OrderDataRepository @Inject constructor(
    private val orderApi: OrderApi,
    private val orderDeliveryInfoEntityMapper: OrderDeliveryInfoEntityMapper
) : OrderRepository {

    /**
     * Keyed by request and cart token together, so a null token and each distinct token get
     * separate entries; nothing here ever removes an entry.
     */
    private val cache = mutableMapOf<Pair<DeliveryInfoRequestEntity, String?>, OrderDeliveryInfoEntity>()

    override fun getOrderDeliveryInfo(
        address: DeliveryInfoRequestEntity,
        forceRefresh: Boolean,
        cartToken: String?
    ): Single<OrderDeliveryInfoEntity> {
        val key = address to cartToken
        val cached = synchronized(cache) { cache[key] }
        // A cache hit returns at once without touching the network or the IO scheduler.
        if (!forceRefresh && cached != null) return Single.just(cached)

        return orderApi.getDeliveryInfo(buildRequest(address, cartToken))
            .subscribeOnIo()
            .map { orderDeliveryInfoEntityMapper.map(it) }
            .doOnSuccess { synchronized(cache) { cache[key] = it } }
    }

    /**
     * E.g. a pickup at restaurant 7 with no token gives
     * {"delivery_parameters":{"type":"pickup","restaurant_id":7}}; delivery instead uses type
     * "courier" and nests the address fields under "address".
     */
    private fun buildRequest(address: DeliveryInfoRequestEntity, cartToken: String?): JsonObject {
        val deliveryParameters = JsonObject().apply {
            when (address) {
                is DeliveryInfoRequestEntity.Delivery -> {
                    addProperty("type", "courier")
                    add("address", JsonObject().apply {
                        addProperty("city", address.city)
                        addProperty("street", address.street)
                        addProperty("house", address.house)
                        addProperty("entry", address.entry)
                        addProperty("floor", address.floor)
                        addProperty("apartment", address.apartment)
                        addProperty("additional_info", address.additionalInfo)
                        // The district and the private-house flag are left out of the body when
                        // null.
                        address.district?.let { addProperty("district", it) }
                        address.privateHouse?.let { addProperty("private_house", it) }
                    })
                }
                is DeliveryInfoRequestEntity.Pickup -> {
                    addProperty("type", "pickup")
                    addProperty("restaurant_id", address.restaurantId)
                }
            }
        }
        return JsonObject().apply {
            add("delivery_parameters", deliveryParameters)
            // The token is added only when present.
            cartToken?.let { addProperty(CartDataRepository.KEY_CART_TOKEN, it) }
        }
    }
}
