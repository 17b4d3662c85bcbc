// Part of the backend stand-in (see Backend.kt): the restaurants endpoints — cities, restaurants, table bookings,
// promotions and the advent calendar. Seed: seed-restaurants.json; state kept in `data`: "bookings" (every booking
// made) and "advent_opened" (user phone -> ids of the calendar cells the user opened).
package co.jalrovex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate

internal fun Backend.restaurantsRoutes() {
    seed("seed-restaurants.json")

    get("api/cities") {
        JsonObject().apply { add("items", array("cities")) }
    }

    get("api/restaurant/list") { call ->
        val cityId = call.queryLong("city_id") ?: throw ApiFailure("city_id", "required", "Не выбран город")
        val pickupOnly = call.query("supports_pickup") == "true"
        val withExclusive = call.query("with_exclusive_products") == "true"
        val items = JsonArray()
        array("restaurants").map { it.asJsonObject }
            .filter { it["city_id"].asLong == cityId && (!pickupOnly || it["supports_pickup"].asBoolean) }
            .forEach { items.add(restaurantJson(it, details = false, withExclusive = withExclusive)) }
        JsonObject().apply { add("items", items) }
    }

    get("api/restaurant/details") { call ->
        val restaurant = findRestaurant(call.queryLong("id"))
            ?: throw ApiFailure("id", "not_found", "Ресторан не найден")
        restaurantJson(restaurant, details = true, withExclusive = true)
    }

    post("api/booking/create") { call ->
        val phone = call.requireUser()
        val body = call.body
        fun text(name: String) = body[name]?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val settings = obj("booking")
        val restaurant = findRestaurant(body["restaurant_id"]?.takeUnless { it.isJsonNull }?.asLong)
        if (restaurant == null || !restaurant["supports_booking"].asBoolean) {
            throw ApiFailure("restaurant_id", "invalid_value", "В этом ресторане нельзя забронировать стол")
        }
        val today = LocalDate.now()
        val date = runCatching { LocalDate.parse(text("date")) }.getOrNull()
        if (date == null || date.isBefore(today) || date.isAfter(today.plusDays(settings["days_ahead"].asLong))) {
            throw ApiFailure("date", "invalid_value", "Выберите другую дату")
        }
        val time = text("time")
        if (settings.getAsJsonArray("slots").none { it.asString == time }) {
            throw ApiFailure("time", "invalid_value", "Выберите время")
        }
        val persons = body["number_of_persons"]?.takeUnless { it.isJsonNull }?.asInt ?: 0
        if (persons < 1 || persons > settings["max_persons"].asInt) {
            throw ApiFailure("number_of_persons", "invalid_value", "Столько гостей принять нельзя")
        }
        val name = text("name")
        if (name.isEmpty()) throw ApiFailure("name", "required", "Укажите имя")
        val contactPhone = text("phone")
        if (contactPhone.count(Char::isDigit) != 11) throw ApiFailure("phone", "invalid_format", "Неверный номер телефона")
        val bookings = array("bookings")
        bookings.add(JsonObject().apply {
            addProperty("id", bookings.size() + 1)
            addProperty("user_phone", phone)
            addProperty("restaurant_id", restaurant["id"].asLong)
            addProperty("date", date.toString())
            addProperty("time", time)
            addProperty("number_of_persons", persons)
            addProperty("name", name)
            addProperty("phone", contactPhone)
            add("note", body["note"] ?: com.google.gson.JsonNull.INSTANCE)
        })
        JsonObject()
    }

    get("api/promotion/list") { call ->
        val type = call.query("type")
        val archived = call.query("archived") == "true"
        val items = JsonArray()
        array("promotions").map { it.asJsonObject }
            .filter { it["type"].asString == type && isArchived(it) == archived }
            .forEach { items.add(promotionItem(it)) }
        JsonObject().apply { add("items", items) }
    }

    get("api/promotion/details") { call ->
        val promotion = array("promotions").map { it.asJsonObject }.firstOrNull { it["id"].asLong == call.queryLong("id") }
            ?: throw ApiFailure("id", "not_found", "Акция не найдена")
        promotionItem(promotion).apply {
            add("text", promotion["text"])
            add("gallery", promotion["gallery"])
        }
    }

    get("api/advent/calendar") { call ->
        val phone = adventUser(call)
        val advent = obj("advent")
        val opened = openedCells(phone)
        val today = LocalDate.now()
        val items = JsonArray()
        advent.getAsJsonArray("presents").forEachIndexed { index, _ ->
            val id = index + 1
            val date = adventDate(id)
            val isOpened = opened.any { it.asInt == id }
            val state = when {
                date.isBefore(today) -> if (isOpened) "opened_past" else "closed_past"
                date.isAfter(today) -> "closed_future"
                else -> if (isOpened) "opened_active" else "available_active"
            }
            items.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("date", date.toString())
                addProperty("state", state)
                add("image", JsonObject().apply { add("sizes", JsonArray()) })
            })
        }
        JsonObject().apply { add("items", items) }
    }

    post("api/advent/open") { call ->
        val phone = adventUser(call)
        val cellId = call.body["cell_id"]?.takeUnless { it.isJsonNull }?.asInt ?: 0
        if (cellId !in 1..obj("advent").getAsJsonArray("presents").size() || adventDate(cellId) != LocalDate.now()) {
            throw ApiFailure("cell_id", "invalid_value", "Этот подарок сегодня не открыть")
        }
        val opened = openedCells(phone)
        if (opened.none { it.asInt == cellId }) opened.add(cellId)
        presentJson(cellId)
    }

    get("api/advent/present") { call ->
        val phone = adventUser(call)
        val cellId = call.queryLong("cell_id")?.toInt() ?: 0
        if (openedCells(phone).none { it.asInt == cellId }) {
            throw ApiFailure("cell_id", "invalid_value", "Этот подарок ещё не открыт")
        }
        presentJson(cellId)
    }
}

private fun Backend.findRestaurant(id: Long?): JsonObject? =
    array("restaurants").map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }

/** A product of the catalog's seed, by id (null while the catalog has none such). */
private fun Backend.findById(arrayName: String, id: Long): JsonObject? =
    if (!data.has(arrayName)) null else array(arrayName).map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }

/** A catalog product in its network form (categories by name instead of category ids), or null if there is none. */
private fun Backend.productJson(id: Long): JsonObject? {
    val product = findById("products", id)?.deepCopy() ?: return null
    val categoryIds = product.remove("category_ids")?.asJsonArray?.map { it.asLong }.orEmpty()
    product.remove("recommended_ids")
    product.add("categories", JsonArray().apply {
        categoryIds.mapNotNull { findById("categories", it) }.forEach { category ->
            add(JsonObject().apply {
                add("id", category["id"])
                add("name", category["name"])
                add("description", category["description"])
                addProperty("products_count", array("products").count { p ->
                    p.asJsonObject["category_ids"]?.asJsonArray?.any { it.asLong == category["id"].asLong } == true
                })
            })
        }
    })
    return product
}

private fun isArchived(promotion: JsonObject): Boolean = LocalDate.parse(promotion["ends_at"].asString).isBefore(LocalDate.now())

private fun promotionItem(promotion: JsonObject) = JsonObject().apply {
    listOf("id", "starts_at", "ends_at", "title_image", "title").forEach { add(it, promotion[it]) }
}

/** The network form of a restaurant: the light one of the list, or the details with promotions and gallery. */
private fun Backend.restaurantJson(restaurant: JsonObject, details: Boolean, withExclusive: Boolean): JsonObject {
    val id = restaurant["id"].asLong
    val promotions = array("promotions").map { it.asJsonObject }
        .filter { p -> !isArchived(p) && p.getAsJsonArray("restaurant_ids").any { it.asLong == id } }
    val result = JsonObject()
    for ((key, value) in restaurant.entrySet()) {
        if (key != "city_id" && key != "exclusive_product_ids" && key != "gallery" && (details || key != "menu_url")) {
            result.add(key, value)
        }
    }
    result.addProperty("has_promotions", promotions.isNotEmpty())
    if (withExclusive) {
        result.add("exclusive_products", JsonArray().apply {
            restaurant.getAsJsonArray("exclusive_product_ids").mapNotNull { productJson(it.asLong) }.forEach(::add)
        })
    }
    if (details) {
        result.add("gallery", restaurant["gallery"])
        result.add("promotions", JsonArray().apply { promotions.forEach { add(promotionItem(it)) } })
    }
    return result
}

private fun Backend.adventUser(call: Call): String {
    val phone = call.requireUser()
    val advent = obj("advent")
    if (!advent["active"].asBoolean) {
        throw ApiFailure("advent", "advent_promo_not_active", advent["inactive_message"].asString)
    }
    return phone
}

private fun Backend.adventDate(cellId: Int): LocalDate =
    LocalDate.now().plusDays(obj("advent")["first_day_offset"].asLong + cellId - 1)

private fun Backend.openedCells(phone: String): JsonArray {
    if (!data.has("advent_opened")) data.add("advent_opened", JsonObject())
    val opened = obj("advent_opened")
    if (!opened.has(phone)) opened.add(phone, JsonArray())
    return opened.getAsJsonArray(phone)
}

/** The present of a cell as the app reads it: its seed fields, with the category or product it names filled in. */
private fun Backend.presentJson(cellId: Int): JsonElement {
    val present = obj("advent").getAsJsonArray("presents")[cellId - 1].asJsonObject.deepCopy()
    present.remove("category_id")?.let { id ->
        val category = findById("categories", id.asLong) ?: throw ApiFailure("cell_id", "not_found", "Категория не найдена")
        present.add("category", JsonObject().apply {
            add("id", category["id"])
            add("name", category["name"])
            add("image", category["image"] ?: JsonObject().apply { add("sizes", JsonArray()) })
        })
    }
    present.remove("product_id")?.let { id ->
        val product = productJson(id.asLong) ?: throw ApiFailure("cell_id", "not_found", "Блюдо не найдено")
        present.add("product", product)
        val price = product["price_current"].asLong
        present.addProperty("price_with_discount", price * (100 - present["discount_percent"].asInt) / 100)
    }
    return present
}
