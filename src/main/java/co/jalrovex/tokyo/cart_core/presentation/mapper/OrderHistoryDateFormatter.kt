/*
 * Prints order dates with a fixed Russian-locale pattern, so month names are Russian whatever the
 * device language is.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale

import javax.inject.Inject

class OrderHistoryDateFormatter @Inject constructor() {

    /**
     * Joda formatters are immutable, so this one instance serves every call.
     */
    private val formatter = DateTimeFormat.forPattern("d MMMM yyyy, HH:mm").withLocale(Locale("ru", "RU"))

    /**
     * E.g. "12 марта 2024, 14:30", in the device's time zone.
     */
    fun formatDate(date: DateTime): String = formatter.print(date)
}
