package co.jalrovex.tokyo.promotions.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import javax.inject.Inject
import org.joda.time.LocalDate

class PromotionDateRangeFormatter @Inject constructor(
    private val resourceManager: ResourceManager,
    private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * The pattern is read once at construction and reused for every call.
     */
    private val datePattern = resourceManager.getString(R.string.label_promotions_date_pattern)

    fun format(start: LocalDate, end: LocalDate): String {
        // Month and year are compared. When both match, the start is shown as a bare day of
        // month and only the end uses the full pattern.
        return if (start.monthOfYear == end.monthOfYear && start.year == end.year) {
            resourceManager.getString(R.string.label_promotions_date_range).format(
                start.dayOfMonth,
                dateTimeFormatter.formatString(end, datePattern)
            )
        } else {
            resourceManager.getString(R.string.label_promotions_date_range).format(
                dateTimeFormatter.formatString(start, datePattern),
                dateTimeFormatter.formatString(end, datePattern)
            )
        }
    }
}
