/*
 * Turns an order-creation entity into the Gson JsonObject sent when an order is placed. buildJson
 * fills one root object in a fixed order: a delivery block shaped by courier or pickup, the
 * delivery time formatted by the injected DateTimeMapper, a payment block, then bonus, chopsticks
 * and confirmation fields, and finally the optional comment, change and bag entries. Nullable
 * inputs are either left out or replaced, depending on the field, and every key comes from the
 * private companion object.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper.request

import co.jalrovex.tokyo.cart.domain.entities.OrderCreateRequestEntity
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.data.remote.mapper.DateTimeMapper
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class OrderCreateRequestBuilder @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
) {
    /**
     * Builds a fresh JsonObject on each call rather than reusing one.
     */
    fun buildJson(params: OrderCreateRequestEntity): JsonObject {
        val json = JsonObject()
        val deliveryParameters = JsonObject().apply {
            // The branch decides the block's shape: courier gets type "courier" plus a nested
            // address object, while pickup gets type "pickup" and the restaurant id with no
            // address.
            when (params.delivery) {
                is DeliveryInfoRequestEntity.Delivery -> {
                    addProperty(KEY_TYPE, "courier")
                    val address = JsonObject().apply {
                        addProperty(KEY_CITY, params.delivery.city)
                        addProperty(KEY_STREET, params.delivery.street)
                        addProperty(KEY_HOUSE, params.delivery.house)
                        addProperty(KEY_ENTRY, params.delivery.entry)
                        addProperty(KEY_FLOOR, params.delivery.floor)
                        addProperty(KEY_APARTMENT, params.delivery.apartment)
                        addProperty(KEY_ADDITIONAL_INFO, params.delivery.additionalInfo)

                        // District and private-house values are added only when non-null, whereas
                        // the seven fixed address fields are always written.
                        params.delivery.district?.let {
                            addProperty(KEY_DISTRICT, it)
                        }

                        params.delivery.privateHouse?.let {
                            addProperty(KEY_PRIVATE_HOUSE, it)
                        }
                    }
                    add(KEY_ADDRESS, address)
                }
                is DeliveryInfoRequestEntity.Pickup -> {
                    addProperty(KEY_TYPE, "pickup")
                    addProperty(KEY_RESTAURANT_ID, params.delivery.restaurantId)
                    // takeOrderToCar is read only for pickup and has no effect on courier
                    // delivery; when set, the car object always carries all three keys, with a
                    // null colour, model or plate sent as an empty string.
                    if (params.takeOrderToCar) {
                        val car = JsonObject()
                        car.addProperty(KEY_CAR_COLOR, params.carColor ?: "")
                        car.addProperty(KEY_CAR_MODEL, params.carModel ?: "")
                        car.addProperty(KEY_CAR_NUMBER, params.carPlateNumber ?: "")
                        add(KEY_CAR, car)
                    }
                }
            }
        }
        json.add(KEY_DELIVERY_PARAMETERS, deliveryParameters)
        json.addProperty(KEY_DELIVERY_TIME, dateTimeMapper.mapToString(params.deliveryTime))
        json.addProperty(KEY_IS_SOON_TIME, params.isSoonTime)
        val payment = JsonObject().apply {
            // This when is an expression over the enum, so a new PlaceOrderPaymentType value fails
            // to compile until it gets a method string here.
            val value = when(params.paymentType) {
                PlaceOrderPaymentType.ONLINE -> VALUE_PAYMENT_METHOD_ONLINE
                PlaceOrderPaymentType.CASH -> VALUE_PAYMENT_METHOD_CASH
                PlaceOrderPaymentType.CARD -> VALUE_PAYMENT_METHOD_CARD
                PlaceOrderPaymentType.SBP -> VALUE_PAYMENT_METHOD_SBP
            }
            addProperty(KEY_PAYMENT_METHOD, value)
            // Only online and SBP payments carry the email and the success and failure URLs; cash
            // and card send just the method.
            if (params.paymentType == PlaceOrderPaymentType.ONLINE || params.paymentType == PlaceOrderPaymentType.SBP) {
                addProperty(KEY_EMAIL, params.email)
                addProperty(KEY_SUCCESS_URL, params.successUrl)
                addProperty(KEY_FAILURE_URL, params.failureUrl)
            }
        }
        json.add(KEY_PAYMENT_TYPE, payment)
        // Bonus points are multiplied by 100 before the Int conversion, so 15 points are sent as
        // 1500.
        json.addProperty(KEY_BONUS_POINTS_TO_SPEND, (params.bonusPointsToSpend * 100).toInt())
        val chopsticksState = params.chopsticksState
        json.addProperty(KEY_NUMBER_OF_PERSONS, chopsticksState.personsCount)
        // The persons count is sent for every state, and without_chopsticks is true only for
        // NotSelected.
        json.addProperty(KEY_WITHOUT_CHOPSTICKS, chopsticksState is ChopsticksState.NotSelected)
        json.addProperty(KEY_CALL_TO_CONFIRM, params.callToConfirm)
        params.comment?.let {
            json.addProperty(KEY_COMMENT, it)
        }
        // The change amount is converted to Int first and then multiplied by 100, the reverse
        // order of the bonus field, so 2000 becomes 200000; the key is left out when changeFrom is
        // null.
        if (params.changeFrom != null) json.addProperty(KEY_CHANGE_FROM, params.changeFrom.toInt() * 100)

        // Each inner list becomes one bag holding an items array of cart_item_id and quantity
        // pairs, so [[a, b], [c]] gives two bags; an empty outer list still sends an empty "bags"
        // array, while null leaves the key out.
        if (params.packages != null) {
            val packages = JsonArray()
            params.packages.forEach { packageItems ->
                val packageJson = JsonObject()
                val items = JsonArray()
                packageItems.forEach { packageEntity: PackageItemEntity ->
                    val itemJson = JsonObject()
                    itemJson.addProperty("cart_item_id", packageEntity.cartItemId)
                    itemJson.addProperty("quantity", packageEntity.quantity)
                    items.add(itemJson)
                }
                packageJson.add("items", items)
                packages.add(packageJson)
            }
            json.add("bags", packages)
        }
        return json
    }

    /**
     * Because the companion is private these constants are visible only in this class, and editing
     * a value changes the key the server receives.
     */
    private companion object {
        const val KEY_DELIVERY_PARAMETERS = "delivery_parameters"
        const val KEY_DELIVERY_TIME = "delivery_time"
        const val KEY_IS_SOON_TIME = "is_soon_time"
        const val KEY_ADDITIONAL_INFO = "additional_info"
        const val KEY_TYPE = "type"
        const val KEY_RESTAURANT_ID = "restaurant_id"
        const val KEY_CAR = "car"
        const val KEY_CAR_COLOR = "color"
        const val KEY_CAR_MODEL = "model"
        const val KEY_CAR_NUMBER = "number"
        const val KEY_ADDRESS = "address"
        const val KEY_DISTRICT = "district"
        const val KEY_PRIVATE_HOUSE = "private_house"
        const val KEY_CITY = "city"
        const val KEY_STREET = "street"
        const val KEY_HOUSE = "house"
        const val KEY_ENTRY = "entry"
        const val KEY_FLOOR = "floor"
        const val KEY_APARTMENT = "apartment"
        const val KEY_PAYMENT_TYPE = "payment"
        const val KEY_BONUS_POINTS_TO_SPEND = "bonus_points_to_spend"
        const val KEY_CALL_TO_CONFIRM = "call_to_confirm"
        private const val KEY_COMMENT = "comment"

        private const val KEY_PAYMENT_METHOD = "method"
        private const val KEY_NUMBER_OF_PERSONS = "number_of_persons"
        private const val KEY_WITHOUT_CHOPSTICKS = "without_chopsticks"
        private const val KEY_CHANGE_FROM = "change_from"

        const val KEY_EMAIL = "email"
        const val KEY_SUCCESS_URL = "success_url"
        const val KEY_FAILURE_URL = "failure_url"
        const val VALUE_PAYMENT_METHOD_ONLINE = "online"
        const val VALUE_PAYMENT_METHOD_CASH = "cash"
        const val VALUE_PAYMENT_METHOD_CARD = "card"
        const val VALUE_PAYMENT_METHOD_SBP = "sbp"
    }
}
