package co.jalrovex.tokyo.advent.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * One day of the advent calendar. date is yyyy-MM-dd; state is one of available_active,
 * opened_active, closed_past, opened_past, closed_future.
 */
data class CalendarCellNetworkModel(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: String,
    @SerializedName("state") val state: String,
    @SerializedName("image") val image: ImageVariantListNetworkModel
)
