// Part of the backend stand-in (see Backend.kt): the catalog endpoints (menu, search, tags, product details,
// Tokinder cards, slider banners, announcements, favorites, order feedback), over seed-catalog.json.
package co.jalrovex.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val PRODUCTS_PAGE_SIZE = 10
private const val TOKINDER_PAGE_SIZE = 5
private val SORT_MODES = listOf("popularity_desc", "price_asc", "price_desc", "position_asc")

internal fun Backend.catalogRoutes() {
    seed("seed-catalog.json")

    get("api/category/list") { call ->
        val restaurantId = catalogRestaurantId(call)
        val tagIds = call.queryList("tag_ids").mapNotNull { it.toLongOrNull() }
        val products = array("products").objects().filter { it.hasTags(tagIds) }
        val items = array("categories").objects().mapNotNull { category ->
            val id = category.long("id")
            val count = products.count { it.categoryIds().contains(id) }
            if (tagIds.isNotEmpty() && count == 0) null else categoryJson(call, category, count)
        }
        listAnswer(items)
    }

    get("api/product/list") { call ->
        val restaurantId = catalogRestaurantId(call)
        val sortMode = call.query("sort_mode")
        if (sortMode !in SORT_MODES) throw ApiFailure("sort_mode", "invalid", "Неизвестный порядок сортировки")
        val categoryId = call.queryLong("category_id")
        val query = call.query("search_query")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val tagIds = call.queryList("tag_ids").mapNotNull { it.toLongOrNull() }
        val ageRestricted = ageRestrictedCategoryIds()
        var products = array("products").objects()
            .filter { categoryId == null || it.categoryIds().contains(categoryId) }
            .filter { query == null || it.text("name").lowercase().contains(query) || it.text("description").lowercase().contains(query) }
            .filter { it.hasTags(tagIds) }
            .filter { call.query("is_special_offer") != "true" || it.flag("is_special_offer") }
            .filter { call.query("show_age_restricted") != "false" || it.categoryIds().none { id -> id in ageRestricted } }
        products = when (sortMode) {
            "popularity_desc" -> products.sortedByDescending { it.long("popularity") }
            "price_asc" -> products.sortedBy { it.long("price_current") }
            "price_desc" -> products.sortedByDescending { it.long("price_current") }
            else -> products
        }
        val page = call.query("page")?.toIntOrNull()
        if (page != null) products = products.drop((page - 1) * PRODUCTS_PAGE_SIZE).take(PRODUCTS_PAGE_SIZE)
        listAnswer(products.map { productJson(call, it, restaurantId) })
    }

    get("api/product/details") { call ->
        val restaurantId = catalogRestaurantId(call)
        productJson(call, findProduct(call.queryLong("id")), restaurantId, withRecommended = true)
    }

    get("api/product/tokinder_list") { call ->
        val restaurantId = catalogRestaurantId(call)
        val token = call.queryLong("token") ?: throw ApiFailure("token", "required", "Не передан token")
        val page = call.query("page")?.toIntOrNull() ?: 1
        val ageRestricted = ageRestrictedCategoryIds()
        // The same token gives the same shuffle, so later pages continue it.
        val cards = array("products").objects()
            .filter { !it.flag("inedible") && it.categoryIds().none { id -> id in ageRestricted } }
            .filter { availableQuantity(it, restaurantId) > 0 }
            .shuffled(java.util.Random(token))
            .drop((page - 1) * TOKINDER_PAGE_SIZE).take(TOKINDER_PAGE_SIZE)
        JsonObject().apply { add("items", cards.map { productJson(call, it, restaurantId) }.toJsonArray()) }
    }

    get("api/slider/list") { call ->
        catalogRestaurantId(call)
        val items = array("slider").objects().map { banner ->
            banner.deepCopy().apply { add("image", imageJson()) }
        }
        JsonObject().apply { add("items", items.toJsonArray()) }
    }

    get("api/announcement/list") { call ->
        catalogRestaurantId(call)
        JsonObject().apply { add("items", array("announcements").deepCopy()) }
    }

    get("api/product/favorite/list") { call ->
        val phone = call.requireUser()
        val restaurantId = catalogRestaurantId(call)
        val ids = favoriteIds(phone)
        val items = array("products").objects().filter { it.long("id") in ids }.map { productJson(call, it, restaurantId) }
        JsonObject().apply { add("items", items.toJsonArray()) }
    }

    post("api/product/favorite/toggle") { call ->
        val phone = call.requireUser()
        val productId = call.body.get("product_id")?.asString?.toLongOrNull()
        val id = findProduct(productId).long("id")
        val favorites = obj("favorites").getAsJsonArray(phone) ?: JsonArray().also { obj("favorites").add(phone, it) }
        val existing = favorites.firstOrNull { it.asLong == id }
        if (existing != null) favorites.remove(existing) else favorites.add(id)
        JsonObject().apply { addProperty("is_favorite", existing == null) }
    }

    get("api/order/feedback/tags") { call ->
        val phone = call.requireUser()
        val number = call.queryLong("order_number") ?: throw ApiFailure("order_number", "required", "Не указан номер заказа")
        findOrder(number, phone)
        JsonObject().apply { add("items", array("order_feedback_tags").deepCopy()) }
    }

    post("api/order/feedback") { call ->
        val phone = call.requireUser()
        val parts = multipartParts(call)
        val number = parts.text("order_number")?.toLongOrNull()
            ?: throw ApiFailure("order_number", "required", "Не указан номер заказа")
        val order = findOrder(number, phone)
        val rating = parts.text("rating")?.toIntOrNull()
        if (rating == null || rating !in 1..5) throw ApiFailure("rating", "invalid", "Оценка должна быть от 1 до 5")
        val feedbacks = array("order_feedbacks")
        if (isOrderRated(number)) {
            throw ApiFailure("order_number", "already_rated", "Заказ уже оценён")
        }
        val tagIds = parts.filter { it.name == "tag_ids[]" }.mapNotNull { it.text.toLongOrNull() }
        val known = array("order_feedback_tags").objects().map { it.long("id") }
        tagIds.firstOrNull { it !in known }?.let { throw ApiFailure("tag_ids", "invalid", "Неизвестный тег $it") }
        val deliveryType = orderDeliveryType(order)
        feedbacks.add(JsonObject().apply {
            addProperty("order_number", number)
            addProperty("phone", phone)
            addProperty("rating", rating)
            addProperty("comment", parts.text("comment").orEmpty())
            addProperty("should_call_to_customer", parts.text("should_call_to_customer") == "1")
            add("tag_ids", tagIds.map { com.google.gson.JsonPrimitive(it) }.toJsonArray())
            addProperty("photos", parts.count { it.name == "photos[]" })
        })
        JsonObject().apply {
            addProperty("delivery_type", deliveryType)
            addProperty("tips_url", if (deliveryType == "courier") baseUrl(call) + "tips/$number" else null)
        }
    }
}

/** True once the order's feedback was sent (api/order/feedback); a completed order waits for it until then. */
fun Backend.isOrderRated(number: Long): Boolean =
    array("order_feedbacks").objects().any { it.long("order_number") == number }

/** The X-Restaurant-Id header; an id the restaurants seed doesn't know is refused. */
private fun Backend.catalogRestaurantId(call: Call): Long? {
    val id = call.header("X-Restaurant-Id")?.toLongOrNull() ?: return null
    val restaurants = data.getAsJsonArray("restaurants") ?: return id
    if (restaurants.objects().none { it.long("id") == id }) {
        throw ApiFailure("restaurant_id", "not_found", "Ресторан не найден")
    }
    return id
}

private fun Backend.listAnswer(items: List<JsonElement>) = JsonObject().apply {
    add("items", items.toJsonArray())
    add("tags", array("tags").objects().map { tag ->
        tag.deepCopy().apply { add("icon_small", null); add("icon", null) }
    }.toJsonArray())
}

private fun Backend.findProduct(id: Long?): JsonObject =
    array("products").objects().firstOrNull { it.long("id") == id }
        ?: throw ApiFailure("id", "not_found", "Товар не найден")

private fun Backend.ageRestrictedCategoryIds(): Set<Long> =
    array("categories").objects().filter { it.flag("is_age_restricted") }.map { it.long("id") }.toSet()

private fun Backend.favoriteIds(phone: String): Set<Long> =
    obj("favorites").getAsJsonArray(phone)?.map { it.asLong }?.toSet() ?: emptySet()

/** Zero in a restaurant whose stop list holds the product. */
private fun availableQuantity(product: JsonObject, restaurantId: Long?): Int {
    val stopped = product.getAsJsonArray("stop_list_restaurant_ids")?.any { it.asLong == restaurantId } == true
    return if (restaurantId != null && stopped) 0 else product.long("available_quantity").toInt()
}

private fun Backend.categoryJson(call: Call, category: JsonObject, productsCount: Int) = JsonObject().apply {
    addProperty("id", category.long("id"))
    addProperty("name", category.text("name"))
    add("description", category.get("description"))
    add("image", imageJson())
    addProperty("products_count", productsCount)
    addProperty("is_age_restricted", category.flag("is_age_restricted"))
}

/** The stored product in the API's form: its categories, labels and (for details) recommended products. */
private fun Backend.productJson(call: Call, product: JsonObject, restaurantId: Long?, withRecommended: Boolean = false): JsonObject =
    product.deepCopy().apply {
        listOf("category_ids", "recommended_ids", "popularity", "stop_list_restaurant_ids").forEach { remove(it) }
        addProperty("available_quantity", availableQuantity(product, restaurantId))
        add("primary_image", imageJson())
        val products = array("products").objects()
        add("categories", array("categories").objects().filter { it.long("id") in product.categoryIds() }.map {
            JsonObject().apply {
                addProperty("id", it.long("id"))
                addProperty("name", it.text("name"))
                add("description", it.get("description"))
                addProperty("products_count", products.count { p -> p.categoryIds().contains(it.long("id")) })
            }
        }.toJsonArray())
        val tagIds = product.getAsJsonArray("tag_ids")?.map { it.asLong }.orEmpty()
        add("tags", array("tags").objects().filter { it.long("id") in tagIds }.map {
            it.deepCopy().apply { add("icon_small", null); add("icon", null) }
        }.toJsonArray())
        if (withRecommended) {
            val ids = product.getAsJsonArray("recommended_ids")?.map { it.asLong }.orEmpty()
            add("recommended_products", products.filter { it.long("id") in ids }.map { productJson(call, it, restaurantId) }.toJsonArray())
        }
    }

/** No art is served: every image is an empty list of sizes. */
private fun imageJson() = JsonObject().apply { add("sizes", JsonArray()) }

private fun baseUrl(call: Call): String = call.request.requestUrl!!.resolve("/").toString()

/** The user's order in the cart area's state (see CartRoutes.kt). */
private fun Backend.findOrder(number: Long, phone: String): JsonObject =
    cartState.order(number)?.takeIf { it.get("user_phone")?.asString == phone }
        ?: throw ApiFailure("order_number", "not_found", "Заказ не найден")

private fun orderDeliveryType(order: JsonObject): String? {
    val type = order.get("delivery_type") ?: return null
    return when {
        type.isJsonObject -> type.asJsonObject.get("id")?.asString
        type.isJsonPrimitive -> type.asString
        else -> null
    }?.lowercase()
}

private class CatalogPart(val name: String, val text: String)

private fun List<CatalogPart>.text(name: String): String? = firstOrNull { it.name == name }?.text

/** The parts of a multipart/form-data body: their names and (for text parts) values. */
private fun multipartParts(call: Call): List<CatalogPart> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        ?.takeIf { it.isNotEmpty() } ?: throw ApiFailure("body", "invalid", "Ожидается multipart/form-data")
    val body = call.request.body.clone().readString(Charsets.ISO_8859_1)
    return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { section ->
        val headers = section.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
        val value = section.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        CatalogPart(name, String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
    }
}

private fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }
private fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }
private fun JsonObject.long(name: String): Long = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull() ?: 0L
private fun JsonObject.text(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
private fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean == true
private fun JsonObject.categoryIds(): List<Long> = getAsJsonArray("category_ids")?.map { it.asLong }.orEmpty()
private fun JsonObject.hasTags(tagIds: List<Long>): Boolean {
    val own = getAsJsonArray("tag_ids")?.map { it.asLong }.orEmpty()
    return own.containsAll(tagIds)
}
