/*
 * Gson fills this single-integer model from a JSON object's "id" field.
 */
package co.jalrovex.tokyo.cars.data.remote.models

import com.google.gson.annotations.SerializedName

data class CarIdNetworkModel(
    @SerializedName("id")
    val id: Int
)
