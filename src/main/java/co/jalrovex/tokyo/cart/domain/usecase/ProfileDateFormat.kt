package co.jalrovex.tokyo.cart.domain.usecase

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * The birthday as the checkout form shows and takes it, e.g. "05.03.1990".
 */
internal object ProfileDateFormat {

    const val PATTERN = "dd.MM.yyyy"

    /**
     * Null for incomplete or impossible dates.
     */
    fun parse(text: String): LocalDate? =
        try {
            DateTimeFormat.forPattern(PATTERN).parseLocalDate(text)
        } catch (e: IllegalArgumentException) {
            null
        }
}
