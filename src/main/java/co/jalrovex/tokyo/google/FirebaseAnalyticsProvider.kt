/*
 * Translates app analytics events into Firebase Analytics calls. logEvent picks a handler by event
 * name. Cart additions and placed orders become e-commerce events whose products turn into item
 * bundles, screen views forward only the screen name, and anything else is flattened by
 * eventToBundle. Every event is also written to the debug log first.
 */
package co.jalrovex.tokyo.google

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf

import co.jalrovex.tky.analytics.AnalyticsEvent
import co.jalrovex.tky.analytics.AnalyticsProvider
import co.jalrovex.tky.analytics.AnalyticsProvider.Type

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param

internal class FirebaseAnalyticsProvider(context: Context) :
    AnalyticsProvider {

    override val type: Type
        get() = Type.FIREBASE

    private val firebase = FirebaseAnalytics.getInstance(context)

    override fun logEvent(event: AnalyticsEvent) {
        Log.d("FirebaseAnalytics", "Logging event: $event")
        // Dispatch is by exact name. A placed order is sent to Firebase under the name purchase,
        // while all other names are kept.
        when (event.eventName) {
            "place_order" -> logEcommercePlaceOrder(event)
            "add_to_cart" -> logEcommerceAddToCart(event)
            "screen_view" -> logScreenView(event)
            else -> logDefaultEvent(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun logEcommerceAddToCart(event: AnalyticsEvent) {
        // The params are copied so products can be removed without touching the event. The pair
        // returns the remaining params and the item bundles.
        val (other, items) = event.params
            .toMutableMap()
            .let { map ->
                val items = mutableListOf<Bundle>()
                // The event must carry products as a list of maps, since a missing or differently
                // typed value makes this cast fail.
                val productsBundles = event.params["products"] as List<Map<String, Any?>>
                productsBundles.forEach { map ->
                    val item = bundleOf(
                        Param.QUANTITY to map["quantity"],
                        Param.ITEM_NAME to map["product_name"],
                        Param.PRICE to map["product_price"]
                    )
                    items.add(item)
                }
                map.remove("products")
                map to items
            }
        // Example: params products=[{quantity=2, product_name=Roll, product_price=300}],
        // total_price=600 and source=menu give value 600, currency RUB and one item, with source
        // stored as the string menu.
        val bundle = bundleOf(
            Param.CURRENCY to "RUB", Param.VALUE to event.params["total_price"],
            Param.ITEMS to items
        ).apply {
            other.remove("total_price")
            other.forEach { (key, value) ->
                putString(key, value.toString())
            }
        }
        firebase.logEvent("add_to_cart", bundle)
    }

    @Suppress("UNCHECKED_CAST")
    private fun logEcommercePlaceOrder(event: AnalyticsEvent) {
        val (other, items) = event.params
            .toMutableMap()
            .let { map ->
                val items = mutableListOf<Bundle>()
                val productsBundles = event.params["products"] as List<Map<String, Any?>>
                productsBundles.forEach { map ->
                    val item = bundleOf(
                        Param.QUANTITY to map["quantity"],
                        Param.ITEM_NAME to map["product_name"],
                        Param.PRICE to map["product_price"],
                        Param.VALUE to map["total_price"]
                    )
                    items.add(item)
                }
                map.remove("products")
                map to items
            }
        val bundle = bundleOf(
            Param.VALUE to event.params["order_price"],
            Param.CURRENCY to "RUB",
            Param.ITEMS to items
        ).apply {
            other.remove("order_price")
            other.forEach { (key, value) ->
                putString(key, value.toString())
            }
        }
        firebase.logEvent("purchase", bundle)
    }

    private fun logScreenView(event: AnalyticsEvent) {
        // Only screen_name is forwarded, and any other params of the event are dropped.
        firebase.logEvent(
            "screen_view",
            bundleOf(
                Param.SCREEN_NAME to event.params["screen_name"]
            )
        )
    }

    private fun logDefaultEvent(event: AnalyticsEvent) {
        val bundle = eventToBundle(event.params)
        firebase.logEvent(event.eventName, bundle)
    }

    @Suppress("UNCHECKED_CAST")
    private fun eventToBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        // Every list value, whatever its key, is stored under items with each element converted
        // recursively, so a second list overwrites the first. Other values become strings, and
        // null becomes the text null.
        params.forEach { param ->
            if (param.value is List<*>) {
                bundle.putParcelableArrayList(
                    "items",
                    (param.value as List<Map<String, Any?>>).map { item ->
                        eventToBundle(item)
                    }.toCollection(ArrayList())
                )
            } else {
                bundle.putString(param.key, param.value.toString())
            }
        }
        return bundle
    }
}
