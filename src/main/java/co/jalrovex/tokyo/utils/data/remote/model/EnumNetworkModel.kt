package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A server enum value: its code [id] and its display [name].
 */
data class EnumNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
