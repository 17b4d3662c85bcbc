/*
 * Holds the single is_favorite flag from the JSON reply, readable only inside its module.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import com.google.gson.annotations.SerializedName

internal data class FavoriteToggleResponseNetworkModel(
    @SerializedName("is_favorite")
    val isFavorite: Boolean
)
