/*
 * Reports app analytics events to AppMetrica through the YandexMetrica SDK. logEvent routes by
 * event name: "add_to_cart" sends one cart-item e-commerce report per product, "place_order" sends
 * one purchase report holding all products, and any other name goes out as a plain event with its
 * params. Both e-commerce paths read a "products" list of flat maps from the event params and
 * price every amount in RUB. No state is kept between calls.
 */
package co.jalrovex.tokyo.universal_analytics

import co.jalrovex.tky.analytics.AnalyticsEvent
import co.jalrovex.tky.analytics.AnalyticsProvider

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct

class AppmetricaAnalyticsProvider : AnalyticsProvider {

    override val type: AnalyticsProvider.Type
        get() = AnalyticsProvider.Type.APPMETRICA

    override fun logEvent(event: AnalyticsEvent) {
        when (event.eventName) {
            "add_to_cart" -> logEcommerceAddToCart(event)
            "place_order" -> logEcommercePlaceOrder(event)
            else -> logDefaultEvent(event)
        }
    }

    private fun logEcommerceAddToCart(event: AnalyticsEvent) {
        // Expects params["products"] to be a list of maps; a missing key or another type makes
        // this cast throw.
        val flatProductList: List<Map<String, Any?>> = event.params["products"] as List<Map<String, Any?>>
        flatProductList.forEach { flatProduct ->
            val eCommPayload: MutableMap<String, Any?> = flatProduct.toMutableMap()
            // total_price must be a Double. It is used both as the product's actual price and as
            // the cart item's price, and it is removed so it does not reappear in the custom
            // payload.
            val totalPrice: Double = eCommPayload["total_price"] as Double
            eCommPayload.remove("total_price")
            val ecommPrice: ECommercePrice = ECommercePrice(ECommerceAmount(totalPrice, "RUB"))
            val eCommProduct: ECommerceProduct = ECommerceProduct(eCommPayload["product_id"].toString())
                    .setActualPrice(ecommPrice)
                    .setName(flatProduct["product_name"].toString())
            eCommPayload.remove("quantity")
            eCommPayload.remove("product_name")
            // Parsing through toString accepts an Int 2, a Double 2.0 or the string "2", and each
            // gives 2.0; text that is not a number throws NumberFormatException.
            val eCommQuantity: Double = flatProduct["quantity"].toString().toDouble()
            eCommPayload.remove("quantity")
            val eCommPayloadCopy: MutableMap<String, String> = mutableMapOf()

            // Whatever keys remain, such as product_id, become string payload entries; a null
            // value becomes the string "null".
            eCommPayload.entries.forEach {
                eCommPayloadCopy[it.key] = it.value.toString()
            }
            eCommProduct.payload = eCommPayloadCopy
            val cartItem: ECommerceCartItem = ECommerceCartItem(eCommProduct, ecommPrice, eCommQuantity)
            YandexMetrica.reportECommerce(ECommerceEvent.addCartItemEvent(cartItem))
        }
    }

    /**
     * Builds one purchase report: each product becomes a cart item, and the remaining order-level
     * params become the order payload.
     */
    private fun logEcommercePlaceOrder(event: AnalyticsEvent) {
        // Copies every param, including "products", which is removed only after the items are
        // built.
        val orderPayload: MutableMap<String, Any?> = event.params.toMutableMap()
        val cartItems: ArrayList<ECommerceCartItem> = arrayListOf()
        val flatProductList: List<Map<String, Any?>> = event.params["products"] as List<Map<String, Any?>>
        flatProductList.forEach { flatProduct ->
            val price: Double = flatProduct["product_price"] as Double
            val ecommPrice: ECommercePrice = ECommercePrice(ECommerceAmount(price, "RUB"))
            val name: String = flatProduct["product_name"].toString()
            val quantity: Double = flatProduct["quantity"].toString().toDouble()
            val currencyId: String = flatProduct["product_id"].toString()
            val eCommProduct: ECommerceProduct = ECommerceProduct(currencyId).setActualPrice(ecommPrice).setName(name)
            val cartItem: ECommerceCartItem = ECommerceCartItem(eCommProduct, ecommPrice, quantity)
            cartItems.add(cartItem)
        }
        orderPayload.remove("products")
        val eCommPayloadCopy: MutableMap<String, String> = mutableMapOf()

        orderPayload.entries.forEach { eCommPayloadCopy[it.key] = it.value.toString() }
        val eCommOrder: ECommerceOrder = ECommerceOrder("", cartItems).setPayload(eCommPayloadCopy)

        YandexMetrica.reportECommerce(ECommerceEvent.purchaseEvent(eCommOrder))
    }

    private fun logDefaultEvent(event: AnalyticsEvent) {
        // Params are forwarded as they are, with no conversion.
        YandexMetrica.reportEvent(event.eventName, event.params)
    }
}
