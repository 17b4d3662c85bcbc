/*
 * Gson maps a car's JSON "id", "model", "number" and "color" fields onto these properties.
 */
package co.jalrovex.tokyo.cars.data.remote.models

import com.google.gson.annotations.SerializedName

data class CarNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("model")
    val model: String?,
    @SerializedName("number")
    val number: String,
    @SerializedName("color")
    val color: String
)
