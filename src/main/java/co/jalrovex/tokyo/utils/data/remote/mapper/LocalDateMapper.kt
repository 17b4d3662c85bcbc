/*
 * Text the ISO date parser rejects makes mapToLocalDate throw IllegalArgumentException;
 * mapToString always prints the full yyyy-MM-dd form.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * Dates travel as "yyyy-MM-dd".
 */
class LocalDateMapper @Inject constructor() {

    fun mapToLocalDate(date: String): LocalDate = LocalDate.parse(date, ISODateTimeFormat.localDateParser())

    fun mapToString(date: LocalDate): String = ISODateTimeFormat.date().print(date)
}
