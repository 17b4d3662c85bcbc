/*
 * Gson model for a JSON object whose "items" array holds announcement entries.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

data class AnnouncementListNetworkModel(
    @SerializedName("items")
    val items: List<AnnouncementItemNetworkModel>
)
