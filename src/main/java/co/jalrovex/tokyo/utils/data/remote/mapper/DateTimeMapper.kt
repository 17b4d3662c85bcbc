package co.jalrovex.tokyo.utils.data.remote.mapper

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Date-times travel as ISO 8601 text with an offset, e.g. "2024-05-01T18:30:00+10:00".
 */
class DateTimeMapper @Inject constructor() {

    fun mapToDateTime(dateTime: String): DateTime = DateTime.parse(dateTime, ISODateTimeFormat.dateTimeParser().withOffsetParsed())

    fun mapToString(dateTime: DateTime): String = ISODateTimeFormat.dateTimeNoMillis().print(dateTime)
}
