/*
 * Generic Gson model for a list response carrying items of type T alongside a list of tags.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.TagNetworkModel
import com.google.gson.annotations.SerializedName

data class TagsListResponse<T>(
    @SerializedName("items")
    val items: List<T>,
    @SerializedName("tags")
    val tags: List<TagNetworkModel>
)
