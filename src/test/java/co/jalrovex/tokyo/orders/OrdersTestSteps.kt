/*
 * Builds orders in the backend's cart state and opens the order history, for the order tests.
 * putOrder copies product entries from the backend's products array into order items, prices them
 * and appends one courier order under the given phone. The order's status, payment fields and
 * timestamps follow from its status argument. It must run before launch(), so the app sees the
 * orders on its first load.
 */
package co.jalrovex.tokyo.orders

import androidx.fragment.app.FragmentActivity
import co.jalrovex.backend.Backend
import co.jalrovex.backend.cartState
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.account.loginThroughTheApp
import co.jalrovex.tokyo.account.shown
import co.jalrovex.tokyo.account.waitOn
import co.jalrovex.tokyo.cart.ui.orderhistory.OrderHistoryFragment
import co.jalrovex.tokyo.catalog.CatalogTestViews
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.account.openTab
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime

/**
 * Only these three statuses have names; getValue below throws for any other status.
 */
private val STATUS_NAMES = mapOf(
    "awaiting_payment" to "Ожидает оплаты", "accepted" to "Принят", "completed" to "Выполнен"
)

/**
 * Trimmed to whole seconds, so the ISO strings carry no fraction.
 */
private fun now() = OffsetDateTime.now().withNano(0)

private fun named(id: String, name: String) = JsonObject().apply { addProperty("id", id); addProperty("name", name) }

/**
 * Puts a courier order of [phone] into the cart stand-in's state, as checkout leaves it (see CartRoutes.kt):
 * [items] are product ids with quantities; an "awaiting_payment" order gets the stand-in's payment page.
 */
fun Backend.putOrder(phone: String, items: Map<Long, Int>, status: String = "completed", deliveryStatus: String = status): Long {
    // Ids follow the count of stored orders: with two orders already present the new one is 5003.
    val id = 5001L + cartState.orders.size
    val products = array("products").map { it.asJsonObject }
    val lines = items.map { (productId, quantity) ->
        val product = products.first { it.get("id").asLong == productId }
        // A deep copy, so adding the quantity and prices leaves the product entry itself
        // unchanged.
        product.deepCopy().apply {
            addProperty("quantity", quantity)
            addProperty("price_item", product.get("price_current").asLong)
            // The line total is the current price times the quantity, for example 549 × 2 = 1098.
            addProperty("price_total", product.get("price_current").asLong * quantity)
        }
    }
    val total = lines.sumOf { it.get("price_total").asLong }
    val awaitsPayment = status == "awaiting_payment"
    cartState.orders += JsonObject().apply {
        addProperty("id", id)
        addProperty("user_phone", phone)
        add("status", named(status, STATUS_NAMES.getValue(status)))
        addProperty("delivery_status", deliveryStatus)
        addProperty("estimated_delivery_time", now().plusMinutes(90).toString())
        // Only an order awaiting payment gets a payment page, at the server path with any trailing
        // slash removed plus /payment/ and the id.
        addProperty("payment_url", if (awaitsPayment) System.getProperty("tokyo.server_path").trimEnd('/') + "/payment/$id" else null)
        addProperty("payment_page_expires_at", if (awaitsPayment) now().plusMinutes(15).toString() else null)
        add("payment_method", if (awaitsPayment) named("online", "Онлайн") else named("cash", "Наличные"))
        addProperty("price_total", total)
        addProperty("price_total_discounted", total)
        // 5% of the total, rounded down by integer division: 1098 gives 54.
        addProperty("bonus_points_earned", total * 5 / 100)
        addProperty("bonus_points_spent", 0)
        add("delivery", JsonObject().apply {
            addProperty("type", "courier")
            addProperty("address", "Москва, Тверская, 7")
            addProperty("additional", "подъезд 2")
        })
        add("delivery_type", named("courier", "Доставка"))
        // Created one hour before now, with the delivery estimate 90 minutes ahead.
        addProperty("created_at", now().minusHours(1).toString())
        add("items", JsonArray().apply { lines.forEach { add(it) } })
    }
    return id
}

/** Logs in (profile tab), then from the catalog home's "my orders" card opens the order history. */
fun AppTest.openOrderHistoryFromTheCatalog(activity: FragmentActivity) {
    // Waits for the catalog to load before logging in.
    CatalogTestViews.waitForText("Роллы")
    loginThroughTheApp(activity)
    activity.openTab(R.id.tab_menu)
    CatalogTestViews.clickText("Мои заказы")
    activity.waitOn("no order history") { activity.shown<OrderHistoryFragment>() != null }
}
