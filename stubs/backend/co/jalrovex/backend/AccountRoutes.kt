// Part of the backend stand-in (see Backend.kt): the account endpoints — login by SMS code, profile, bonus card,
// feedback, cars, delivery addresses (suggestions and geocoding over the seed's street list), chats with the bots
// of seed-account.json, info pages, onboarding and push delivery reports. State lives in [AccountState].
package co.jalrovex.backend

import captcha.StandInCaptcha
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import kotlin.random.Random
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/** The account area's in-memory state of one backend; phones are kept as "+79991234567". */
class AccountState {
    /** The SMS inbox: phone -> the last code sent to it (login, phone change, card activation). */
    val sentCodes: MutableMap<String, String> = mutableMapOf()

    /** Set by a test: a code is then sent only to a request with the captcha stand-in's token. */
    var captchaRequired = false

    /** Phone -> profile (the keys of the app's UserNetworkModel). */
    val users: MutableMap<String, JsonObject> = mutableMapOf()
    val transactions: MutableMap<String, MutableList<JsonObject>> = mutableMapOf()
    val cars: MutableMap<String, MutableList<JsonObject>> = mutableMapOf()
    val addresses: MutableMap<String, MutableList<JsonObject>> = mutableMapOf()

    /** Phone -> chat type -> messages, oldest first. */
    val chats: MutableMap<String, MutableMap<String, MutableList<JsonObject>>> = mutableMapOf()

    /** Phone -> titles of the vacancies the user responded to. */
    val vacancyResponds: MutableMap<String, MutableList<String>> = mutableMapOf()
    val feedback: MutableList<JsonObject> = mutableListOf()

    /** Phone -> the new phone a change code was sent to. */
    val pendingPhoneChanges: MutableMap<String, String> = mutableMapOf()

    /** Phone -> the card whose activation code was sent. */
    val pendingCardActivations: MutableMap<String, String> = mutableMapOf()

    /** One-time state of a social login page -> (phone, network type). */
    val socialLogins: MutableMap<String, Pair<String, String>> = mutableMapOf()

    var nextId: Long = 1L
}

private val accountStates = Collections.synchronizedMap(WeakHashMap<Backend, AccountState>())

val Backend.account: AccountState get() = accountStates.getOrPut(this) { AccountState() }

/** The SMS inbox: phone ("+79991234567") -> the last code the stand-in sent to it. */
val Backend.sentCodes: Map<String, String> get() = account.sentCodes

/** "+7 (999) 123-45-67" -> "+79991234567". */
fun normalizePhone(phone: String): String = "+" + phone.filter(Char::isDigit)

private fun JsonObject.str(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

private fun List<JsonObject>.json(): JsonArray = JsonArray().also { array -> forEach(array::add) }

private fun now(): String = ISODateTimeFormat.dateTimeNoMillis().print(DateTime.now())

internal fun Backend.accountRoutes() {
    seed("seed-account.json")
    val state = account

    fun newId(): Long = state.nextId++

    fun sendCode(phone: String, captchaToken: String?): JsonObject {
        if (state.captchaRequired && captchaToken != StandInCaptcha.TOKEN) {
            throw ApiFailure("captcha_token", "captcha_token_required", "Подтвердите, что вы не робот")
        }
        state.sentCodes[phone] = "%04d".format(Random.nextInt(10_000))
        return JsonObject().apply { addProperty("lifetime", 300); addProperty("resend_delay", 60) }
    }

    fun checkCode(phone: String?, code: String?) {
        val sent = phone?.let { state.sentCodes[it] }
        if (sent == null || sent != code) throw ApiFailure("code", "wrong_code", "Неверный код")
        state.sentCodes.remove(phone)
    }

    fun achievements(user: JsonObject): JsonArray = JsonArray().apply {
        val costs = user.get("costs").asInt
        val all = array("achievements").map { it.asJsonObject }
        val current = all.lastOrNull { it.get("min_costs").asInt <= costs }
        all.forEach { a ->
            add(a.deepCopy().apply { remove("min_costs"); addProperty("is_current", a === current) })
        }
    }

    fun profile(phone: String): JsonObject {
        val user = state.users[phone] ?: throw ApiFailure("token", "invalid_token", "Требуется авторизация")
        return user.deepCopy().apply {
            addProperty("bonus_balance", state.transactions[phone].orEmpty().sumOf { it.get("amount").asLong })
            val current = achievements(user).map { it.asJsonObject }.firstOrNull { it.get("is_current").asBoolean }
            add("current_achievement", current ?: JsonNull.INSTANCE)
            addProperty("achievement_name", current?.get("name")?.asString)
            add("social_media", JsonArray().apply {
                array("social_networks").forEach { network ->
                    val type = network.asJsonObject.get("type").asString
                    add(network.deepCopy().asJsonObject.apply {
                        add("account", user.getAsJsonObject("linked_accounts").get(type) ?: JsonNull.INSTANCE)
                    })
                }
            })
            remove("linked_accounts")
        }
    }

    fun addTransaction(phone: String, amount: Long) {
        state.transactions.getOrPut(phone) { mutableListOf() }.add(JsonObject().apply {
            addProperty("id", newId()); addProperty("created_at", now()); addProperty("amount", amount)
        })
    }

    fun botMessage(template: JsonObject, outgoing: Boolean = false) = template.deepCopy().apply {
        addProperty("id", newId()); addProperty("created_at", now())
        addProperty("is_outgoing", outgoing); addProperty("is_read", outgoing)
        if (!has("type")) addProperty("type", "text")
    }

    fun chatsOf(phone: String): MutableMap<String, MutableList<JsonObject>> = state.chats.getOrPut(phone) {
        val bots = obj("chat_bots")
        bots.keySet().associateWithTo(mutableMapOf()) { type ->
            bots.getAsJsonArray(type).mapTo(mutableListOf()) { botMessage(it.asJsonObject) }
        }
    }

    fun chat(call: Call): MutableList<JsonObject> =
        chatsOf(call.requireUser())[call.pathParam("type")] ?: throw ApiFailure("type", "invalid_value", "Нет такого чата")

    // ---- login ----
    post("api/auth/send_code") { call ->
        val phone = normalizePhone(call.body.str("phone").orEmpty())
        if (phone.length != 12) throw ApiFailure("phone", "invalid_value", "Неверный номер телефона")
        sendCode(phone, call.body.str("captcha_token"))
    }
    post("api/auth/login") { call ->
        val phone = call.body.str("phone")?.let(::normalizePhone)
        checkCode(phone, call.body.str("code"))
        val newUser = phone!! !in state.users
        if (newUser) {
            val id = newId()
            state.users[phone] = JsonObject().apply {
                addProperty("id", id); addProperty("phone", phone)
                add("first_name", JsonNull.INSTANCE); add("last_name", JsonNull.INSTANCE)
                add("email", JsonNull.INSTANCE); add("birthday", JsonNull.INSTANCE)
                addProperty("gender", "empty"); add("push_token", JsonNull.INSTANCE)
                // Every member gets a virtual bonus card (its QR is shown in the profile).
                addProperty("card_code", (1_000_000_000L + id).toString())
                listOf("send_push_notifications_ads", "send_email_notifications_ads", "send_push_notifications_order_status",
                    "send_push_notifications_feedback_status", "send_email_notifications_feedback_status")
                    .forEach { addProperty(it, true) }
                addProperty("bonus_level", "base"); addProperty("costs", 0)
                addProperty("sms_confirm_access", true); add("notice", JsonNull.INSTANCE)
                add("linked_accounts", JsonObject())
            }
            addTransaction(phone, data.get("welcome_bonus").asLong)
        }
        handCartToUser(call.body.str("cart_token"), phone)
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        JsonObject().apply { addProperty("token", token); addProperty("new_user", newUser) }
    }
    post("api/auth/logout") { call ->
        call.requireUser()
        tokens.remove(call.header("Authorization")!!.removePrefix("Bearer "))
        null
    }

    // ---- profile ----
    get("api/profile") { call -> profile(call.requireUser()) }
    post("api/profile") { call ->
        val phone = call.requireUser()
        val user = state.users.getValue(phone)
        val body = call.body
        body.str("email")?.let {
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) {
                throw ApiFailure("email", "invalid_format", "Некорректный email")
            }
        }
        body.str("birthday")?.let {
            if (user.str("birthday") != null) throw ApiFailure("birthday", "can_only_be_set_once", "Дату рождения можно указать только один раз")
            val date = runCatching { LocalDate.parse(it) }.getOrNull()
            if (date == null || date.isAfter(LocalDate.now())) throw ApiFailure("birthday", "invalid_value", "Некорректная дата рождения")
        }
        body.str("gender")?.let {
            if (it !in setOf("empty", "male", "female")) throw ApiFailure("gender", "invalid_value", "Некорректный пол")
        }
        val editable = setOf("first_name", "last_name", "email", "birthday", "gender", "push_token") +
            user.keySet().filter { it.startsWith("send_") }
        body.entrySet().filter { it.key in editable }.forEach { (key, value) -> user.add(key, value) }
        profile(phone)
    }
    delete("api/profile") { call ->
        val phone = call.requireUser()
        state.users.remove(phone)
        listOf(state.transactions, state.cars, state.addresses, state.chats).forEach { it.remove(phone) }
        tokens.values.removeAll { it == phone }
        null
    }
    get("api/profile/transactions") { call ->
        val phone = call.requireUser()
        JsonObject().apply { add("items", state.transactions[phone].orEmpty().reversed().json()) }
    }
    get("api/profile/achievements") { call ->
        JsonObject().apply { add("items", achievements(state.users.getValue(call.requireUser()))) }
    }
    get("api/profile/social_networks/{type}/login_url") { call ->
        val phone = call.requireUser()
        val type = call.pathParam("type")
        if (array("social_networks").none { it.asJsonObject.get("type").asString == type }) {
            throw ApiFailure("type", "invalid_value", "Нет такой соцсети")
        }
        val login = UUID.randomUUID().toString()
        state.socialLogins[login] = phone to type
        val base = call.request.requestUrl!!.newBuilder().encodedPath("/social/$type/authorize").query(null)
            .addQueryParameter("state", login)
            .addQueryParameter("success_url", call.query("success_url"))
            .addQueryParameter("failure_url", call.query("failure_url"))
            .build()
        JsonObject().apply { addProperty("redirect_url", base.toString()) }
    }
    // The social network's login page: "nickname" given links the account and answers with the success URL.
    get("social/{type}/authorize") { call ->
        val (phone, type) = state.socialLogins.remove(call.query("state")) ?: (null to null)
        val nickname = call.query("nickname")
        val user = phone?.let { state.users[it] }
        if (user == null || nickname.isNullOrBlank()) {
            JsonObject().apply { addProperty("redirect", call.query("failure_url")) }
        } else {
            val linked = user.getAsJsonObject("linked_accounts")
            if (!linked.has(type)) {
                linked.add(type, JsonObject().apply { addProperty("nickname", nickname); addProperty("name", nickname) })
                val network = array("social_networks").first { it.asJsonObject.get("type").asString == type }
                addTransaction(phone!!, network.asJsonObject.get("bonus_points").asLong)
            }
            JsonObject().apply { addProperty("redirect", call.query("success_url")) }
        }
    }
    post("api/profile/card/request_activation") { call ->
        val phone = call.requireUser()
        val card = array("bonus_cards").map { it.asJsonObject }.firstOrNull {
            it.str("card_code") == call.body.str("card_code") && it.str("pin_code") == call.body.str("pin_code")
        } ?: throw ApiFailure("card_code", "invalid_value", "Неверный номер карты или пин-код")
        state.pendingCardActivations[phone] = card.str("card_code")!!
        sendCode(phone, "card")
        null
    }
    post("api/profile/card/confirm_activation") { call ->
        val phone = call.requireUser()
        val card = state.pendingCardActivations[phone] ?: throw ApiFailure("code", "wrong_code", "Неверный код")
        checkCode(phone, call.body.str("code"))
        state.pendingCardActivations.remove(phone)
        state.users.getValue(phone).addProperty("card_code", card)
        null
    }
    post("api/feedback") { call ->
        val body = call.body
        if (body.str("text") == null) throw ApiFailure("text", "required", "Напишите сообщение")
        if (body.str("phone") == null) throw ApiFailure("phone", "required", "Укажите телефон")
        state.feedback += body.deepCopy().apply { addProperty("user", call.userPhone) }
        null
    }
    post("api/profile/phone/request_code") { call ->
        val phone = call.requireUser()
        val newPhone = normalizePhone(call.body.str("new_phone").orEmpty())
        if (newPhone.length != 12) throw ApiFailure("new_phone", "invalid_value", "Неверный номер телефона")
        if (newPhone == phone || newPhone in state.users) throw ApiFailure("new_phone", "phone_taken", "Этот номер уже используется")
        val answer = sendCode(newPhone, call.body.str("captcha_token"))
        state.pendingPhoneChanges[phone] = newPhone
        answer
    }
    post("api/profile/phone/confirm") { call ->
        val phone = call.requireUser()
        val newPhone = normalizePhone(call.body.str("new_phone").orEmpty())
        if (state.pendingPhoneChanges[phone] != newPhone) throw ApiFailure("new_phone", "invalid_value", "Код на этот номер не отправлялся")
        checkCode(newPhone, call.body.str("code"))
        state.pendingPhoneChanges.remove(phone)
        listOf(state.users, state.transactions, state.cars, state.addresses, state.chats, state.vacancyResponds)
            .forEach { map ->
                @Suppress("UNCHECKED_CAST")
                val byPhone = map as MutableMap<String, Any>
                byPhone.remove(phone)?.let { byPhone[newPhone] = it }
            }
        state.users.getValue(newPhone).addProperty("phone", newPhone)
        tokens.entries.filter { it.value == phone }.forEach { it.setValue(newPhone) }
        null
    }

    // ---- cars ----
    fun carBody(body: JsonObject): JsonObject {
        val number = body.str("number") ?: throw ApiFailure("number", "required", "Укажите номер")
        val color = body.str("color") ?: throw ApiFailure("color", "required", "Укажите цвет")
        return JsonObject().apply {
            addProperty("number", number); addProperty("color", color); addProperty("model", body.str("model"))
        }
    }

    fun userCar(call: Call): JsonObject = state.cars[call.requireUser()].orEmpty()
        .firstOrNull { it.get("id").asLong == call.pathLong("id") } ?: throw ApiFailure("id", "not_found", "Машина не найдена")

    get("api/profile/cars") { call -> JsonObject().apply { add("items", state.cars[call.requireUser()].orEmpty().json()) } }
    post("api/profile/cars") { call ->
        val phone = call.requireUser()
        val car = carBody(call.body).apply { addProperty("id", newId()) }
        state.cars.getOrPut(phone) { mutableListOf() } += car
        JsonObject().apply { add("id", car.get("id")) }
    }
    put("api/profile/cars/{id}") { call ->
        val car = userCar(call)
        carBody(call.body).entrySet().forEach { (key, value) -> car.add(key, value) }
        null
    }
    delete("api/profile/cars/{id}") { call ->
        val car = userCar(call)
        state.cars.getValue(call.requireUser()).remove(car)
        null
    }

    // ---- delivery addresses ----
    fun addressBody(body: JsonObject): JsonObject {
        body.str("city") ?: throw ApiFailure("city", "required", "Укажите город")
        body.str("street") ?: throw ApiFailure("street", "required", "Укажите улицу")
        body.str("house") ?: throw ApiFailure("house", "required", "Укажите дом")
        return JsonObject().apply {
            listOf("city", "street", "house", "building", "entry", "floor", "apartment", "additional_info", "district")
                .forEach { addProperty(it, body.str(it)) }
            addProperty("private_house", body.get("private_house")?.takeUnless { it.isJsonNull }?.asBoolean ?: false)
        }
    }

    fun userAddress(call: Call): JsonObject = state.addresses[call.requireUser()].orEmpty()
        .firstOrNull { it.get("id").asLong == call.pathLong("id") } ?: throw ApiFailure("id", "not_found", "Адрес не найден")

    get("api/addresses") { call -> state.addresses[call.requireUser()].orEmpty().json() }
    post("api/addresses") { call ->
        val phone = call.requireUser()
        val address = addressBody(call.body).apply { addProperty("id", newId()) }
        state.addresses.getOrPut(phone) { mutableListOf() } += address
        JsonObject().apply { add("id", address.get("id")) }
    }
    put("api/addresses/{id}") { call ->
        val address = userAddress(call)
        addressBody(call.body).entrySet().forEach { (key, value) -> address.add(key, value) }
        null
    }
    delete("api/addresses/{id}") { call ->
        val address = userAddress(call)
        state.addresses.getValue(call.requireUser()).remove(address)
        null
    }

    class House(val street: JsonObject, val house: JsonObject) {
        val lat get() = house.get("latitude").asDouble
        val lon get() = house.get("longitude").asDouble
        fun distanceTo(latitude: Double, longitude: Double) =
            Math.hypot(lat - latitude, (lon - longitude) * Math.cos(Math.toRadians(latitude))) * 111_000
    }

    fun houses(): List<House> = array("streets").flatMap { street ->
        street.asJsonObject.getAsJsonArray("houses").map { House(street.asJsonObject, it.asJsonObject) }
    }

    fun geocoded(house: House, withHouse: Boolean) = JsonObject().apply {
        addProperty("city", house.street.str("city")); addProperty("street", house.street.str("street"))
        addProperty("house", if (withHouse) house.house.str("house") else null)
        addProperty("district", house.street.str("district"))
        addProperty("latitude", house.lat); addProperty("longitude", house.lon)
    }

    /** "ленина 5" or "Ленина, 5" -> ("ленина", "5"). */
    fun splitQuery(query: String): Pair<String, String?> {
        val match = Regex("^(.*?)[,\\s]+(\\d+\\w*)$").find(query.trim())
        return if (match != null) match.groupValues[1].lowercase() to match.groupValues[2] else query.trim().lowercase() to null
    }

    fun byDistance(call: Call): Comparator<House> {
        val lat = call.query("latitude")?.toDoubleOrNull()
        val lon = call.query("longitude")?.toDoubleOrNull()
        return compareBy { if (lat != null && lon != null) it.distanceTo(lat, lon) else 0.0 }
    }

    get("api/addresses/suggest") { call ->
        val (street, house) = splitQuery(call.query("query").orEmpty())
        houses().filter { it.street.str("street")!!.lowercase().contains(street) }
            .filter { house == null || it.house.str("house") == house }
            .sortedWith(byDistance(call))
            .distinctBy { it.street.str("street") to house }
            .map {
                JsonObject().apply {
                    addProperty("street", it.street.str("street") + (house?.let { h -> ", $h" } ?: ""))
                    addProperty("description", "${it.street.str("city")}, ${it.street.str("district")}")
                }
            }
            .json()
    }
    get("api/addresses/geocode") { call ->
        val query = call.query("query")
        if (query == null) {
            val lat = call.query("latitude")!!.toDouble()
            val lon = call.query("longitude")!!.toDouble()
            val nearest = houses().minByOrNull { it.distanceTo(lat, lon) }!!
            geocoded(nearest, nearest.distanceTo(lat, lon) < 150).apply {
                addProperty("latitude", lat); addProperty("longitude", lon)
            }
        } else {
            val (street, house) = splitQuery(query)
            // The app may put the city before the street ("Москва, улица Арбат, 10").
            val found = houses().filter { h -> h.street.str("street")!!.lowercase().let { it.contains(street) || street.endsWith(it) } }
                .sortedWith(byDistance(call))
            val exact = found.firstOrNull { it.house.str("house") == house }
            when {
                exact != null -> geocoded(exact, true)
                found.isNotEmpty() -> geocoded(found.first(), false)
                else -> throw ApiFailure("query", "not_found", "Адрес не найден")
            }
        }
    }

    // ---- chats ----
    get("api/chats/{type}/messages") { call ->
        val page = (call.queryLong("page") ?: 1L).toInt().coerceAtLeast(1)
        chat(call).reversed().drop((page - 1) * 20).take(20).json()
    }
    get("api/chats/{type}/last_message") { call ->
        val messages = chat(call)
        JsonObject().apply {
            add("message", messages.lastOrNull() ?: JsonNull.INSTANCE)
            addProperty("unread_count", messages.count { !it.get("is_read").asBoolean })
        }
    }
    get("api/chats/unread") { call ->
        val unread = chatsOf(call.requireUser()).values.flatten().any { !it.get("is_read").asBoolean }
        JsonObject().apply { addProperty("has_unread", unread) }
    }
    post("api/chats/{type}/read") { call ->
        chat(call).forEach { it.addProperty("is_read", true) }
        null
    }
    post("api/chats/{type}/messages") { call ->
        val messages = chat(call)
        val text = call.body.str("text") ?: throw ApiFailure("text", "required", "Пустое сообщение")
        messages += botMessage(JsonObject().apply { addProperty("text", text) }, outgoing = true)
        val replies = obj("chat_replies").get(text.trim().lowercase())?.asJsonArray
        if (replies != null) {
            replies.forEach { messages += botMessage(it.asJsonObject) }
        } else {
            messages += botMessage(JsonObject().apply { addProperty("text", data.get("chat_default_reply").asString) })
        }
        if (messages.last().str("type") == "map") {
            val tracking = tracking(call.requireUser())
            messages.last().add("courier_position", tracking.get("courier"))
        }
        null
    }
    post("api/chats/{type}/vacancy_respond") { call ->
        val messages = chat(call)
        val vacancy = messages.lastOrNull { it.str("type") == "vacancy" }
            ?: throw ApiFailure("vacancy", "not_found", "В чате нет вакансии")
        state.vacancyResponds.getOrPut(call.requireUser()) { mutableListOf() } += vacancy.str("title")!!
        messages += botMessage(JsonObject().apply {
            addProperty("text", "Ваш отклик на вакансию «${vacancy.str("title")}» принят, мы вам позвоним")
        })
        null
    }
    get("api/chats/order/tracking") { call -> tracking(call.requireUser()) }

    // ---- info pages, onboarding ----
    get("api/info_pages") { obj("info_pages") }
    get("api/onboarding") { call ->
        JsonObject().apply { add("onboard", obj("onboarding").get(call.query("type").orEmpty()) ?: JsonNull.INSTANCE) }
    }
}

/**
 * The courier of the user's order: on the way from the first restaurant (seed-restaurants.json) to the user's
 * newest address (or the first street of the list), half way there.
 */
private fun Backend.tracking(phone: String): JsonObject {
    fun point(lat: Double, lon: Double) = JsonObject().apply { addProperty("latitude", lat); addProperty("longitude", lon) }
    val restaurant = runCatching { array("restaurants").first().asJsonObject }.getOrNull()
    val from = restaurant?.let { r ->
        listOf("latitude", "longitude").map { key -> r.get(key)?.takeUnless(JsonElement::isJsonNull)?.asDouble }
            .takeIf { it.all { v -> v != null } }?.let { point(it[0]!!, it[1]!!) }
    } ?: point(55.7601, 37.6093)
    val address = account.addresses[phone]?.lastOrNull()
    val houses = array("streets").flatMap { s -> s.asJsonObject.getAsJsonArray("houses").map { s.asJsonObject to it.asJsonObject } }
    val house = houses.firstOrNull { (s, h) ->
        address != null && s.get("street").asString == address.get("street").asString && h.get("house").asString == address.get("house").asString
    } ?: houses.first()
    val to = point(house.second.get("latitude").asDouble, house.second.get("longitude").asDouble)
    val courier = point(
        (from.get("latitude").asDouble + to.get("latitude").asDouble) / 2,
        (from.get("longitude").asDouble + to.get("longitude").asDouble) / 2
    )
    return JsonObject().apply { add("courier", courier); add("restaurant", from); add("house", to) }
}
