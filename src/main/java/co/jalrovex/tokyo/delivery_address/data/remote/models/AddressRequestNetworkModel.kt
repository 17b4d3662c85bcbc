package co.jalrovex.tokyo.delivery_address.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The body of an address create or edit: the same keys as [DeliveryAddressNetworkModel] without
 * the id; null fields are left out.
 */
data class AddressRequestNetworkModel(
	@SerializedName("city") val city: String,
	@SerializedName("street") val street: String,
	@SerializedName("house") val house: String,
	@SerializedName("building") val building: String?,
	@SerializedName("entry") val entry: String?,
	@SerializedName("floor") val floor: String?,
	@SerializedName("apartment") val apartment: String?,
	@SerializedName("private_house") val privateHouse: Boolean?,
	@SerializedName("additional_info") val additionalInfo: String?,
	@SerializedName("district") val district: String?
)
