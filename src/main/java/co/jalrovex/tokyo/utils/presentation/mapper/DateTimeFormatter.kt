package co.jalrovex.tokyo.utils.presentation.mapper

import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Formats dates with a Joda pattern in Russian, e.g. "d MMM" gives "5 мая".
 */
class DateTimeFormatter @Inject constructor() {

    private val locale = Locale("ru", "RU")

    fun formatString(dateTime: DateTime, pattern: String): String =
        DateTimeFormat.forPattern(pattern).withLocale(locale).print(dateTime)

    fun formatString(date: LocalDate, pattern: String): String =
        DateTimeFormat.forPattern(pattern).withLocale(locale).print(date)
}
