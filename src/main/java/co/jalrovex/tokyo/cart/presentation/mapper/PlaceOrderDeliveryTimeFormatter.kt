/*
 * Builds the order form's time card from the selected DeliveryTimeEntity by branching on its
 * sealed subtype. The text comes from ResourceManager strings, and the times are formatted by
 * DateTimeFormatter with the patterns in the companion. Only the no-selection prompt can return
 * styled text.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderCardModel
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter

import javax.inject.Inject

/**
 * The time card of the order form. Nothing chosen gives a prompt whose "*" is coloured; the nearest
 * time gives "as soon as possible" with the expected time (and the server's note); a chosen time
 * gives its day and time.
 */
class PlaceOrderDeliveryTimeFormatter @Inject constructor(
    private val resourceManager: ResourceManager,
    private val dateTimeFormatter: DateTimeFormatter
) {

    fun format(orderType: OrderType, deliveryTime: DeliveryTimeEntity?): PlaceOrderCardModel {
        return when (deliveryTime) {
            // Null means nothing is selected, so the prompt becomes the title and the card has no
            // description.
            null -> PlaceOrderCardModel(notSelectedTitle(orderType), null)
            is DeliveryTimeEntity.Nearest -> PlaceOrderCardModel(
                title = resourceManager.getString(R.string.label_place_order_time_nearest),
                description = listOfNotNull(
                    resourceManager.getString(
                        R.string.label_place_order_time_approximately,
                        dateTimeFormatter.formatString(deliveryTime.dateTime, TIME_PATTERN)
                    ),
                    deliveryTime.message?.takeIf { it.isNotBlank() }
                ).joinToString("\n")
            )
            is DeliveryTimeEntity.Future -> PlaceOrderCardModel(
                title = dateTimeFormatter.formatString(deliveryTime.dateTime, DATE_TIME_PATTERN),
                description = null
            )
        }
    }

    /**
     * Any order type other than PICKUP, including DELIVERY, gets the delivery prompt.
     */
    private fun notSelectedTitle(orderType: OrderType): CharSequence {
        val text = resourceManager.getString(
            if (orderType == OrderType.PICKUP) {
                R.string.label_place_order_pickup_time_not_selected
            } else {
                R.string.label_place_order_delivery_time_not_selected
            }
        )
        // Only the first "*" is coloured. A prompt without one comes back as a plain string.
        val index = text.indexOf("*")
        if (index == -1) return text
        return SpannableString(text).apply {
            // The span covers just [index, index + 1). EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // its edges uncoloured.
            setSpan(
                ForegroundColorSpan(resourceManager.getColor(R.color.color_primary)),
                index,
                index + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * TIME_PATTERN fills the "approximately" label. DATE_TIME_PATTERN puts the day and month
     * before the time for a chosen future slot.
     */
    private companion object {
        const val TIME_PATTERN = "HH:mm"
        const val DATE_TIME_PATTERN = "d MMMM, HH:mm"
    }
}
