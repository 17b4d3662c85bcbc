/*
 * Holds the city id and name as Gson reads them from the network.
 */
package co.jalrovex.tokyo.city.data.remote.models

import com.google.gson.annotations.SerializedName

data class CityNetworkModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)
