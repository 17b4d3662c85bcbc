package co.jalrovex.tokyo.chat.presentation.mappers

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * The day label messages are grouped under: "today", "yesterday", the day and month within this
 * year, and the full date before it.
 */
class MessageDateFormatter @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceManager: ResourceManager
) {

    operator fun invoke(dateTime: DateTime): String {
        val today = LocalDate.now()
        val day = dateTime.toLocalDate()
        return when {
            day.isEqual(today) -> resourceManager.getString(R.string.label_today)
            day.isEqual(today.minusDays(1)) -> resourceManager.getString(R.string.label_yesterday)
            dateTime.year == today.year -> dateTimeFormatter.formatString(dateTime, "d MMMM")
            else -> dateTimeFormatter.formatString(dateTime, "d MMMM yyyy")
        }
    }
}
