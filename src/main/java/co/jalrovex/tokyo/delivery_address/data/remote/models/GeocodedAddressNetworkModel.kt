package co.jalrovex.tokyo.delivery_address.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * An address found at a point or by name; [house] is null away from houses.
 */
data class GeocodedAddressNetworkModel(
	@SerializedName("city") val city: String,
	@SerializedName("street") val street: String,
	@SerializedName("house") val house: String?,
	@SerializedName("district") val district: String?,
	@SerializedName("latitude") val latitude: Double,
	@SerializedName("longitude") val longitude: Double
)
