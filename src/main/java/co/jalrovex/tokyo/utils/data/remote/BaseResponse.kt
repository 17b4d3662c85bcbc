package co.jalrovex.tokyo.utils.data.remote

import com.google.gson.annotations.SerializedName

/**
 * A list answer of the API: `{"items": [...]}`.
 */
data class BaseResponse<T>(
    @SerializedName("items")
    val items: List<T>
)
