/*
 * Gson-mapped pair of integers, one for pickup and one for courier.
 */
package co.jalrovex.tokyo.settings.data.model

import com.google.gson.annotations.SerializedName

data class AvailableBonusPointsNetworkModel(
    @SerializedName("pickup") val pickup: Int,
    @SerializedName("courier") val courier: Int
)
