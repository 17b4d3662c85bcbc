// Part of the backend stand-in (see Backend.kt): the cart endpoints (api/cart/*, api/orders*, api/settings).
// Carts (per user, or per guest cart token), coupons, delivery prices, orders and their statuses are computed
// from the requests and the seeds (seed-cart.json; products from seed-catalog.json, restaurants from
// seed-restaurants.json) and kept in [Backend.cartState]. Prices are in kopecks, as the app's network models say.
package co.jalrovex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap

/** One cart line: a product and its quantity; a gift line is added by a promo code and can't be changed. */
class CartLine(val id: Long, val productId: Long, var quantity: Int, val isRecommended: Boolean, val isGift: Boolean = false)

class CartContents {
    val lines = mutableListOf<CartLine>()
    val additions = mutableMapOf<Int, Int>()
    var coupon: String? = null
    var restaurantId: Long? = null
}

/** The cart area's in-memory state; tests read it (and a back office would move [orders] on through [setOrderStatus]). */
class CartState {
    /** Carts by owner: "user:<phone>" or "guest:<cart token>". */
    val carts = mutableMapOf<String, CartContents>()

    /** Orders as the API returns them (plus "user_phone"), oldest first. */
    val orders = mutableListOf<JsonObject>()

    /** Bonus points (kopecks) of each user; starts at the seed's cart_bonus_points_start. */
    val bonusPoints = mutableMapOf<String, Long>()
    internal var nextLineId = 1L
    internal var nextOrderId = 1001L

    fun order(id: Long): JsonObject? = orders.firstOrNull { it.get("id").asLong == id }

    /** Moves an order on, as the restaurant does: status id (new, accepted, in_progress, completed, cancelled) and delivery status. */
    fun setOrderStatus(id: Long, status: String, deliveryStatus: String? = null) {
        val order = order(id) ?: return
        order.add("status", named(status, ORDER_STATUS_NAMES[status] ?: status))
        if (deliveryStatus != null) order.addProperty("delivery_status", deliveryStatus)
        if (status == "completed") order.addProperty("delivery_status", "completed")
    }
}

private val cartStates = WeakHashMap<Backend, CartState>()

val Backend.cartState: CartState get() = synchronized(cartStates) { cartStates.getOrPut(this) { CartState() } }

/** Hands a guest's cart to the user who logged in with its token (for the login route). */
fun Backend.handCartToUser(cartToken: String?, phone: String) {
    val guest = cartToken?.let { cartState.carts.remove("guest:$it") } ?: return
    val user = cartState.carts.getOrPut("user:$phone") { CartContents() }
    guest.lines.forEach { line ->
        val same = user.lines.firstOrNull { it.productId == line.productId && !it.isGift }
        if (same != null && !line.isGift) same.quantity += line.quantity else user.lines += line
    }
    guest.additions.forEach { (id, q) -> user.additions[id] = q }
    if (user.coupon == null) user.coupon = guest.coupon
}

private val ORDER_STATUS_NAMES = mapOf(
    "new" to "Новый", "awaiting_payment" to "Ожидает оплаты", "accepted" to "Принят",
    "in_progress" to "Готовится", "completed" to "Выполнен", "cancelled" to "Отменён"
)
private val ISO: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

private fun named(id: String, name: String) = JsonObject().apply { addProperty("id", id); addProperty("name", name) }
private fun rub(kopecks: Long) = "${kopecks / 100} ₽"
private fun now(): OffsetDateTime = OffsetDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.SECONDS)
private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong
private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt
private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

internal fun Backend.cartRoutes() {
    seed("seed-cart.json")
    val state = cartState

    fun product(id: Long): JsonObject? = array("products").map { it.asJsonObject }.firstOrNull { it.long("id") == id }
    fun restaurant(id: Long): JsonObject? =
        data.getAsJsonArray("restaurants")?.map { it.asJsonObject }?.firstOrNull { it.long("id") == id }
    fun anyRestaurantId(id: Long): Long = restaurant(id)?.long("id")
        ?: data.getAsJsonArray("restaurants")?.firstOrNull()?.asJsonObject?.long("id") ?: id

    fun coupon(code: String): JsonObject? =
        array("promo_codes").map { it.asJsonObject }.firstOrNull { it.str("code").equals(code, ignoreCase = true) }

    fun ownerKey(call: Call, token: String?): String? =
        call.userPhone?.let { "user:$it" } ?: token?.takeIf { it.isNotBlank() }?.let { "guest:$it" }

    /** The caller's cart; a guest without a token gets a new token when [create] is set. */
    fun cartOf(call: Call, token: String?, create: Boolean): Pair<String?, CartContents> {
        val key = ownerKey(call, token)
        if (key != null) {
            val cart = state.carts[key] ?: CartContents().also { if (create) state.carts[key] = it }
            return (if (key.startsWith("guest:")) key.removePrefix("guest:") else null) to cart
        }
        if (!create) return null to CartContents()
        val newToken = UUID.randomUUID().toString()
        return newToken to CartContents().also { state.carts["guest:$newToken"] = it }
    }

    fun unitPrice(p: JsonObject, pickup: Boolean): Long {
        val current = p.long("price_current") ?: 0
        val pickupPrice = p.long("price_pickup") ?: 0
        return if (pickup && pickupPrice > 0) pickupPrice else current
    }

    fun undiscountedPrice(p: JsonObject): Long = maxOf(p.long("price_old") ?: 0, p.long("price_current") ?: 0)

    fun couponPercent(cart: CartContents): Int = cart.coupon?.let(::coupon)?.int("percent") ?: 0

    class Line(val line: CartLine, val product: JsonObject, val item: Long, val total: Long, val undiscountedItem: Long)

    fun priced(cart: CartContents, pickup: Boolean): List<Line> {
        val percent = couponPercent(cart)
        return cart.lines.mapNotNull { line ->
            val p = product(line.productId) ?: return@mapNotNull null
            val base = unitPrice(p, pickup)
            val item = if (line.isGift) 0 else base - base * percent / 100
            Line(line, p, item, item * line.quantity, undiscountedPrice(p))
        }
    }

    fun additionsPrice(cart: CartContents): Long = array("cart_additions").sumOf {
        val a = it.asJsonObject
        val q = cart.additions[a.int("id")] ?: 0
        maxOf(0, q - (a.int("free_count") ?: 0)).toLong() * (a.long("price") ?: 0)
    }

    fun discount(id: Int, name: String, saved: Long) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("value", "-${rub(saved)}")
        addProperty("is_colored", true)
    }

    fun discounts(cart: CartContents, lines: List<Line>, pickup: Boolean): JsonArray = JsonArray().apply {
        val code = cart.coupon ?: return@apply
        val saved = lines.sumOf { (unitPrice(it.product, pickup) * it.line.quantity) - it.total }
        add(discount(1, "Промокод $code", saved))
    }

    /** Puts the promo code's gift in or out of the cart as the coupon says. */
    fun syncGift(cart: CartContents) {
        val giftId = cart.coupon?.let(::coupon)?.long("gift_product_id")
            ?.let { id -> product(id)?.long("id") ?: array("products").firstOrNull()?.asJsonObject?.long("id") }
        cart.lines.removeAll { it.isGift && it.productId != giftId }
        if (giftId != null && cart.lines.none { it.isGift }) {
            cart.lines += CartLine(state.nextLineId++, giftId, 1, isRecommended = false, isGift = true)
        }
    }

    fun cartJson(token: String?, cart: CartContents, pickup: Boolean, messages: List<String> = emptyList()): JsonObject {
        val lines = priced(cart, pickup)
        val percent = couponPercent(cart)
        val additionsPrice = if (lines.isEmpty()) 0 else additionsPrice(cart)
        val inCart = cart.lines.map { it.productId }.toSet()
        return JsonObject().apply {
            addProperty("cart_token", token)
            add("items", JsonArray().apply {
                lines.forEach { l ->
                    add(JsonObject().apply {
                        addProperty("id", l.line.id)
                        add("product", l.product)
                        addProperty("quantity", l.line.quantity)
                        addProperty("price_item", l.item)
                        addProperty("price_total", l.total)
                        addProperty("price_undiscounted_item", l.undiscountedItem)
                        addProperty("price_undiscounted_total", l.undiscountedItem * l.line.quantity)
                        addProperty("can_be_changed", !l.line.isGift)
                        add("additional_product", JsonNull.INSTANCE)
                        addProperty("is_advent_gift", false)
                        addProperty("is_recommended", l.line.isRecommended)
                        if (l.line.isGift) addProperty("discount_percent", 100)
                        else if (percent > 0) addProperty("discount_percent", percent)
                        else add("discount_percent", JsonNull.INSTANCE)
                    })
                }
            })
            add("additions", JsonArray().apply {
                if (lines.isNotEmpty()) array("cart_additions").forEach {
                    val a = it.asJsonObject.deepCopy()
                    a.addProperty("quantity", cart.additions[a.int("id")] ?: 0)
                    a.add("image", JsonNull.INSTANCE)
                    add(a)
                }
            })
            addProperty("coupon", cart.coupon)
            addProperty("price_total", lines.sumOf { it.total } + additionsPrice)
            addProperty("price_undiscounted", lines.sumOf { it.undiscountedItem * it.line.quantity } + additionsPrice)
            addProperty("price_additions", additionsPrice)
            add("recommended_products", JsonArray().apply {
                if (lines.isNotEmpty()) array("products").map { it.asJsonObject }
                    .filter { it.long("id") !in inCart && (it.int("available_quantity") ?: 0) > 0 }
                    .take(3).forEach { add(it) }
            })
            add("discounts", discounts(cart, lines, pickup))
            add("messages", JsonArray().apply { messages.forEach { m -> add(JsonObject().apply { addProperty("text", m) }) } })
        }
    }

    /** Adds [quantity] of a product (at most what is in stock); returns a note when less could be added. */
    fun addToCart(cart: CartContents, productId: Long, quantity: Int, recommended: Boolean): String? {
        val p = product(productId) ?: throw ApiFailure("product_id", "invalid_value", "Товар не найден")
        val stock = p.int("available_quantity") ?: 0
        val line = cart.lines.firstOrNull { it.productId == productId && !it.isGift }
        val wanted = (line?.quantity ?: 0) + quantity
        val granted = minOf(wanted, stock)
        if (granted <= 0) {
            cart.lines.remove(line)
            return "«${p.str("name")}» закончился"
        }
        if (line == null) cart.lines += CartLine(state.nextLineId++, productId, granted, recommended)
        else line.quantity = granted
        return if (granted < wanted) "«${p.str("name")}»: доступно только $stock шт." else null
    }

    fun setLineQuantity(cart: CartContents, itemId: Long, quantity: Int): String? {
        val line = cart.lines.firstOrNull { it.id == itemId }
            ?: throw ApiFailure("item_id", "invalid_value", "Позиция не найдена в корзине")
        if (line.isGift) throw ApiFailure("item_id", "invalid_value", "Подарок нельзя изменить")
        if (quantity <= 0) {
            cart.lines.remove(line); return null
        }
        val p = product(line.productId)
        val stock = p?.int("available_quantity") ?: 0
        line.quantity = minOf(quantity, stock)
        if (line.quantity <= 0) cart.lines.remove(line)
        return if (quantity > stock) "«${p?.str("name")}»: доступно только $stock шт." else null
    }

    fun isPickup(value: String?) = value == "pickup"

    /** A cart call: finds or creates the cart, applies [change], and answers the cart. */
    fun cartCall(call: Call, change: (CartContents) -> List<String?>): JsonObject {
        val body = call.body
        val token = body.str("cart_token") ?: call.query("cart_token")
        val (newToken, cart) = cartOf(call, token, create = true)
        call.header("X-Restaurant-Id")?.toLongOrNull()?.let { cart.restaurantId = it }
        val messages = change(cart).filterNotNull()
        syncGift(cart)
        return cartJson(newToken, cart, isPickup(body.str("delivery_type")), messages)
    }

    get("api/settings") { obj("settings") }

    get("api/cart/details") { call ->
        val token = call.query("cart_token")
        val (t, cart) = cartOf(call, token, create = false)
        call.header("X-Restaurant-Id")?.toLongOrNull()?.let { cart.restaurantId = it }
        cartJson(t, cart, isPickup(call.query("delivery_type")))
    }

    post("api/cart/add_product") { call ->
        cartCall(call) { cart ->
            listOf(addToCart(cart, call.body.long("product_id") ?: 0, call.body.int("quantity") ?: 1, call.body.bool("is_recommended")))
        }
    }

    post("api/cart/add_products") { call ->
        cartCall(call) { cart ->
            call.body.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty().map {
                addToCart(cart, it.long("product_id") ?: 0, it.int("quantity") ?: 1, it.bool("is_recommended"))
            }
        }
    }

    post("api/cart/set_quantity") { call ->
        cartCall(call) { cart -> listOf(setLineQuantity(cart, call.body.long("item_id") ?: 0, call.body.int("quantity") ?: 0)) }
    }

    post("api/cart/set_items_quantity") { call ->
        cartCall(call) { cart ->
            call.body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty().map {
                setLineQuantity(cart, it.long("item_id") ?: 0, it.int("quantity") ?: 0)
            }
        }
    }

    post("api/cart/set_addition_quantity") { call ->
        cartCall(call) { cart ->
            val id = call.body.int("addition_id") ?: 0
            if (array("cart_additions").none { it.asJsonObject.int("id") == id }) {
                throw ApiFailure("addition_id", "invalid_value", "Добавка не найдена")
            }
            cart.additions[id] = maxOf(0, call.body.int("quantity") ?: 0)
            emptyList()
        }
    }

    post("api/cart/activate_coupon") { call ->
        cartCall(call) { cart ->
            val code = call.body.str("coupon")?.trim().orEmpty()
            if (code.isEmpty()) throw ApiFailure("promo_code", "required", "Введите промокод")
            val promo = coupon(code) ?: throw ApiFailure("coupon", "not_found", "Промокод $code не найден")
            val sum = priced(cart, isPickup(call.body.str("delivery_type"))).filter { !it.line.isGift }
                .sumOf { unitPrice(it.product, isPickup(call.body.str("delivery_type"))) * it.line.quantity }
            val min = promo.long("min_price") ?: 0
            if (sum < min) throw ApiFailure("coupon", "too_small", "Промокод действует при заказе от ${rub(min)}")
            cart.coupon = promo.str("code")
            emptyList()
        }
    }

    post("api/cart/deactivate_coupon") { call ->
        cartCall(call) { cart -> cart.coupon = null; emptyList() }
    }

    post("api/cart/clear") { call ->
        val key = ownerKey(call, call.body.str("cart_token"))
        if (key != null) state.carts.remove(key)
        JsonObject()
    }

    // --- delivery conditions --------------------------------------------------------------------------

    fun zoneFor(address: JsonObject?): JsonObject {
        val city = address?.str("city").orEmpty()
        val zones = array("delivery_zones").map { it.asJsonObject }
        return zones.firstOrNull { city.isNotBlank() && it.str("city").equals(city.trim(), ignoreCase = true) }
            ?: throw ApiFailure("address", "invalid_value", "Адрес вне зоны доставки")
    }

    fun slots(soonMinutes: Long): List<OffsetDateTime> {
        val t = obj("time_slots")
        val open = t.int("open_hour") ?: 10
        val close = t.int("close_hour") ?: 23
        val step = (t.long("step_minutes") ?: 60)
        val earliest = now().plusMinutes(soonMinutes)
        val today = now().truncatedTo(ChronoUnit.DAYS)
        return (0 until (t.int("days") ?: 2)).flatMap { day ->
            val start = today.plusDays(day.toLong()).plusHours(open.toLong())
            val end = today.plusDays(day.toLong()).plusHours(close.toLong())
            generateSequence(start) { it.plusMinutes(step) }.takeWhile { !it.isAfter(end) }.toList()
        }.filter { !it.isBefore(earliest) }
    }

    /** Zone-like conditions for delivery parameters: restaurant, price, minimums, lead time. */
    class Conditions(val restaurantId: Long, val courier: Boolean, val price: Long, val minPrice: Long, val freeFrom: Long, val soonMinutes: Long)

    fun conditions(params: JsonObject?): Conditions {
        if (params?.str("type") == "courier") {
            val zone = zoneFor(params.getAsJsonObject("address"))
            return Conditions(
                anyRestaurantId(zone.long("restaurant_id") ?: 0), true, zone.long("price_delivery") ?: 0,
                zone.long("min_price_products") ?: 0, zone.long("min_price_products_for_free_delivery") ?: 0,
                zone.long("soon_minutes") ?: 60
            )
        }
        val restaurantId = params?.long("restaurant_id")
            ?: throw ApiFailure("delivery_parameters", "required", "Выберите ресторан")
        val restaurant = restaurant(restaurantId)
        if (restaurant != null && restaurant.has("supports_pickup") && !restaurant.bool("supports_pickup")) {
            throw ApiFailure("restaurant_id", "invalid_value", restaurant.str("pickup_text_long") ?: "Самовывоз недоступен")
        }
        return Conditions(restaurantId, false, 0, 0, 0, data.get("pickup_soon_minutes")?.asLong ?: 30)
    }

    fun paymentMethods(courier: Boolean): JsonArray = JsonArray().apply {
        array("payment_methods").map { it.asJsonObject }.forEach { m ->
            val ok = m.getAsJsonArray("delivery_types").any { it.asString == if (courier) "courier" else "pickup" }
            add(JsonObject().apply {
                add("type", named(m.str("id")!!, m.str("name")!!))
                addProperty("access", ok)
                addProperty("access_message", if (ok) null else "Недоступно для самовывоза")
            })
        }
    }

    post("api/orders/delivery_info") { call ->
        val c = conditions(call.body.getAsJsonObject("delivery_parameters"))
        val slots = slots(c.soonMinutes)
        JsonObject().apply {
            addProperty("price_delivery", c.price)
            addProperty("min_price_products", c.minPrice)
            addProperty("min_price_products_for_free_delivery", c.freeFrom)
            addProperty("restaurant_id", c.restaurantId)
            addProperty("pickup_discount_percent", 0.0)
            addProperty("soon_date_time", now().plusMinutes(c.soonMinutes).format(ISO))
            addProperty("soon_time_message", "Через ${c.soonMinutes} минут")
            add("available_date_slots", JsonArray().apply { slots.forEach { add(it.format(ISO)) } })
            addProperty("soon_time_note", null as String?)
            addProperty("specific_time_note", null as String?)
            add("payment_methods", paymentMethods(c.courier))
            addProperty("soon_time_access", true)
            addProperty("soon_time_access_message", null as String?)
            addProperty("specific_time_access", slots.isNotEmpty())
            addProperty("specific_time_access_message", if (slots.isEmpty()) "Нет свободного времени" else null)
            addProperty("without_free_delivery", c.courier && c.freeFrom <= 0)
        }
    }

    // --- orders ---------------------------------------------------------------------------------------

    class Calculation(
        val phone: String, val cart: CartContents, val lines: List<Line>, val conditions: Conditions,
        val products: Long, val undiscounted: Long, val delivery: Long, val total: Long, val bonusAvailable: Long,
        val bonusSpent: Long, val toPay: Long, val time: OffsetDateTime, val pickup: Boolean
    )

    fun calculate(call: Call, request: JsonObject): Calculation {
        val phone = call.requireUser()
        val cart = state.carts["user:$phone"]?.takeIf { it.lines.isNotEmpty() }
            ?: throw ApiFailure("cart", "empty", "Корзина пуста")
        val params = request.getAsJsonObject("delivery_parameters")
        val c = conditions(params)
        val pickup = !c.courier
        val lines = priced(cart, pickup)
        val stopped = lines.filter { (it.product.int("available_quantity") ?: 0) < it.line.quantity && !it.line.isGift }
        if (stopped.isNotEmpty()) {
            throw ApiFailure("cart", "cart_contains_unavailable_positions",
                "Нет в наличии: " + stopped.joinToString { it.product.str("name").orEmpty() })
        }
        val soon = request.bool("is_soon_time")
        val time = if (soon) now().plusMinutes(c.soonMinutes) else {
            val asked = request.str("delivery_time")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
                ?: throw ApiFailure("delivery_time", "required", "Выберите время")
            if (slots(c.soonMinutes).none { it.isEqual(asked) }) {
                throw ApiFailure("delivery_time", "invalid_value", "Это время уже недоступно")
            }
            asked
        }
        val promo = cart.coupon?.let(::coupon)
        if (promo != null && promo.bool("same_day_only") && cart.lines.any { it.isGift } &&
            time.toLocalDate() != now().toLocalDate()
        ) {
            throw ApiFailure("cart", "cart_contains_unavailable_gifts", "Подарок по промокоду ${promo.str("code")} доступен только на сегодня")
        }
        val products = lines.sumOf { it.total } + additionsPrice(cart)
        if (c.courier && products < c.minPrice) {
            throw ApiFailure("price", "too_small", "Минимальная сумма заказа на доставку ${rub(c.minPrice)}")
        }
        val delivery = if (!c.courier || (c.freeFrom > 0 && products >= c.freeFrom)) 0 else c.price
        val percent = obj("settings").getAsJsonObject("available_bonus_points_percent").int(if (pickup) "pickup" else "courier") ?: 0
        val balance = state.bonusPoints.getOrPut(phone) { data.get("cart_bonus_points_start")?.asLong ?: 0 }
        val bonusAvailable = minOf(balance, products * percent / 100)
        val bonusAsked = request.long("bonus_points_to_spend") ?: 0
        if (bonusAsked > bonusAvailable) {
            throw ApiFailure("bonus_points_to_spend", "too_big", "Можно списать не больше ${rub(bonusAvailable)} баллами")
        }
        val persons = request.int("number_of_persons") ?: 0
        val maxPersons = obj("settings").int("max_number_of_persons") ?: 10
        if (persons > maxPersons) throw ApiFailure("person_count", "invalid_value", "Не больше $maxPersons персон")
        if (persons < 1 && !request.bool("without_chopsticks")) throw ApiFailure("person_count", "required", "Укажите количество персон")
        val total = products + delivery
        return Calculation(
            phone, cart, lines, c, products, lines.sumOf { it.undiscountedItem * it.line.quantity } + additionsPrice(cart),
            delivery, total, bonusAvailable, bonusAsked, total - bonusAsked, time, pickup
        )
    }

    /** Each discount the calculation applies: old prices, pickup prices and the promo code (together discount_products). */
    fun orderDiscounts(r: Calculation): JsonArray = JsonArray().apply {
        val old = r.lines.sumOf { (it.undiscountedItem - (it.product.long("price_current") ?: 0)) * it.line.quantity }
        val pickup = r.lines.sumOf { ((it.product.long("price_current") ?: 0) - unitPrice(it.product, r.pickup)) * it.line.quantity }
        if (old > 0) add(discount(2, "Скидка на товары", old))
        if (pickup > 0) add(discount(3, "Скидка на самовывоз", pickup))
        addAll(discounts(r.cart, r.lines, r.pickup))
    }

    get("api/orders/calculate") { call ->
        val request = com.google.gson.JsonParser.parseString(
            String(Base64.getDecoder().decode(call.query("data").orEmpty()), Charsets.UTF_8)
        ).asJsonObject
        val r = calculate(call, request)
        val restaurant = restaurant(r.conditions.restaurantId)
        JsonObject().apply {
            addProperty("price_products", r.products)
            addProperty("price_delivery", r.delivery)
            addProperty("price_total", r.total)
            addProperty("price_to_pay", r.toPay)
            addProperty("price_undiscounted", r.undiscounted)
            addProperty("discount_products", r.undiscounted - r.products)
            addProperty("available_bonus_points_to_spend", r.bonusAvailable)
            addProperty("bonus_points_to_spend", r.bonusSpent)
            addProperty("bonus_points_to_earn", r.toPay * 5 / 100)
            addProperty("restaurant_id", r.conditions.restaurantId)
            addProperty("supports_pickup", restaurant?.let { !it.has("supports_pickup") || it.bool("supports_pickup") } ?: true)
            addProperty("pickup_access_short", restaurant?.str("pickup_text_short"))
            addProperty("pickup_access_long", restaurant?.str("pickup_text_long"))
            add("discounts", orderDiscounts(r))
        }
    }

    post("api/orders") { call ->
        val body = call.body
        val r = calculate(call, body)
        val payment = body.getAsJsonObject("payment") ?: throw ApiFailure("payment", "required", "Выберите способ оплаты")
        val methodId = payment.str("method").orEmpty()
        val method = array("payment_methods").map { it.asJsonObject }.firstOrNull { it.str("id") == methodId }
            ?: throw ApiFailure("payment", "required", "Выберите способ оплаты")
        if (method.getAsJsonArray("delivery_types").none { it.asString == if (r.pickup) "pickup" else "courier" }) {
            throw ApiFailure("payment", "invalid_value", "${method.str("name")} недоступно для этого заказа")
        }
        val online = methodId == "online" || methodId == "sbp"
        val email = payment.str("email").orEmpty()
        if (online && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            throw ApiFailure("email", "invalid_value", "Укажите e-mail для чека")
        }
        val changeFrom = body.long("change_from")
        if (methodId == "cash" && changeFrom != null && changeFrom < r.toPay) {
            throw ApiFailure("change_from", "invalid_value", "Сдача нужна с суммы не меньше ${rub(r.toPay)}")
        }
        val params = body.getAsJsonObject("delivery_parameters")
        val address = params.getAsJsonObject("address")
        if (!r.pickup && (address?.str("street").isNullOrBlank() || address?.str("house").isNullOrBlank())) {
            throw ApiFailure("address", "required", "Укажите улицу и дом")
        }
        val bags = body.getAsJsonArray("bags")
        if (bags != null) {
            if (bags.size() > (obj("packaging").int("max_bags") ?: 5)) throw ApiFailure("bags", "too_big", "Слишком много пакетов")
            val packed = mutableMapOf<Long, Int>()
            bags.forEach { bag ->
                bag.asJsonObject.getAsJsonArray("items").forEach {
                    val o = it.asJsonObject
                    packed.merge(o.long("cart_item_id") ?: 0, o.int("quantity") ?: 0, Int::plus)
                }
            }
            packed.forEach { (id, q) ->
                val line = r.cart.lines.firstOrNull { it.id == id }
                if (line == null || q > line.quantity) throw ApiFailure("bags", "invalid_value", "Пакеты не совпадают с корзиной")
            }
        }

        val id = state.nextOrderId++
        val delivery = JsonObject().apply {
            if (r.pickup) {
                addProperty("type", "pickup")
                add("restaurant", restaurant(r.conditions.restaurantId) ?: JsonObject().apply { addProperty("id", r.conditions.restaurantId) })
                params.getAsJsonObject("car")?.let { add("car", it) }
            } else {
                addProperty("type", "courier")
                addProperty("address", listOfNotNull(
                    address.str("city"), address.str("street"), address.str("house"),
                    address.str("apartment")?.takeIf { it.isNotBlank() }?.let { "кв. $it" }
                ).joinToString(", "))
                addProperty("additional", address.str("additional_info"))
            }
        }
        val paymentUrl = if (online) call.request.requestUrl!!.resolve("/payment/$id").toString() else null
        val order = JsonObject().apply {
            addProperty("id", id)
            addProperty("user_phone", r.phone)
            add("status", if (online) named("awaiting_payment", ORDER_STATUS_NAMES.getValue("awaiting_payment")) else named("new", ORDER_STATUS_NAMES.getValue("new")))
            addProperty("delivery_status", "accepted")
            addProperty("estimated_delivery_time", r.time.format(ISO))
            addProperty("payment_url", paymentUrl)
            addProperty("payment_page_expires_at", if (online) now().plusMinutes(15).format(ISO) else null)
            add("payment_method", named(methodId, method.str("name")!!))
            addProperty("price_total", r.total)
            addProperty("price_total_discounted", r.toPay)
            addProperty("bonus_points_earned", r.toPay * 5 / 100)
            addProperty("bonus_points_spent", -r.bonusSpent)
            add("delivery", delivery)
            add("delivery_type", if (r.pickup) named("pickup", "Самовывоз") else named("courier", "Доставка"))
            addProperty("created_at", now().format(ISO))
            add("items", JsonArray().apply {
                r.lines.forEach { l ->
                    add(l.product.deepCopy().apply {
                        addProperty("quantity", l.line.quantity)
                        addProperty("price_item", l.item)
                        addProperty("price_total", l.total)
                    })
                }
            })
            addProperty("comment", body.str("comment"))
            addProperty("number_of_persons", body.int("number_of_persons") ?: 0)
            addProperty("without_chopsticks", body.bool("without_chopsticks"))
            addProperty("call_to_confirm", body.bool("call_to_confirm"))
            changeFrom?.let { addProperty("change_from", it) }
            bags?.let { add("bags", it) }
        }
        state.orders += order
        state.bonusPoints[r.phone] = (state.bonusPoints[r.phone] ?: 0) - r.bonusSpent
        state.carts.remove("user:${r.phone}")
        JsonObject().apply {
            addProperty("order_id", id)
            addProperty("payment_page_url", paymentUrl)
        }
    }

    /** The payment page (the stand-in's own): opening it pays the order. */
    get("payment/{id}") { call ->
        val order = state.order(call.pathLong("id")) ?: throw ApiFailure("id", "not_found", "Заказ не найден")
        if (order.getAsJsonObject("status").str("id") == "awaiting_payment") {
            order.add("status", named("accepted", ORDER_STATUS_NAMES.getValue("accepted")))
            order.addProperty("payment_url", null as String?)
        }
        JsonObject().apply { addProperty("paid", true) }
    }

    /**
     * An order as the API answers it: its price_paid is the amount to pay (the app shows it as such, paid or not),
     * its products with an image list and today's stock (for repeating it).
     */
    fun orderJson(order: JsonObject): JsonObject = order.deepCopy().apply {
        addProperty("price_paid", long("price_total_discounted"))
        getAsJsonArray("items")?.forEach { item ->
            val o = item.asJsonObject
            if (!o.has("primary_image")) o.add("primary_image", JsonObject().apply { add("sizes", JsonArray()) })
            product(o.long("id") ?: 0)?.int("available_quantity")?.let { o.addProperty("available_quantity", it) }
        }
    }

    fun userOrders(call: Call, page: Int, filter: (JsonObject) -> Boolean): JsonArray {
        val phone = call.requireUser()
        val size = 10
        val mine = state.orders.filter { it.str("user_phone") == phone && filter(it) }.reversed()
        return JsonArray().apply { mine.drop((maxOf(page, 1) - 1) * size).take(size).forEach { add(orderJson(it)) } }
    }

    fun active(order: JsonObject) = order.getAsJsonObject("status").str("id") !in setOf("completed", "cancelled")

    get("api/orders") { call -> userOrders(call, call.query("page")?.toIntOrNull() ?: 1) { true } }
    /** The catalog's orders: those in progress, and completed ones until they are rated (api/order/feedback). */
    fun activeOrUnrated(order: JsonObject) = active(order) ||
        (order.getAsJsonObject("status").str("id") == "completed" && !isOrderRated(order.get("id").asLong))

    get("api/orders/active") { call -> userOrders(call, call.query("page")?.toIntOrNull() ?: 1, ::activeOrUnrated) }
    get("api/orders/widget") { call -> userOrders(call, call.query("page")?.toIntOrNull() ?: 1, ::active) }
    get("api/orders/{id}") { call ->
        val phone = call.requireUser()
        val id = call.pathParam("id").toLongOrNull()
        state.orders.firstOrNull { it.long("id") == id && it.str("user_phone") == phone }?.let(::orderJson)
            ?: throw ApiFailure("id", "not_found", "Заказ не найден")
    }
}
