package co.jalrovex.tokyo.advent.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The calendar response: `{"items": [...]}`, one cell per day in date order.
 */
data class AdventCalendarNetworkModel(
    @SerializedName("items") val items: List<CalendarCellNetworkModel>
)
