/*
 * Holds a delivery address in the form exchanged with the server through Gson. Each property is
 * bound to its JSON key by SerializedName, so renaming a property does not change the wire format.
 */
package co.jalrovex.tokyo.delivery_address.data.remote.models

import com.google.gson.annotations.SerializedName

data class DeliveryAddressNetworkModel(
	@SerializedName("id") val id: Long,
	@SerializedName("city") val city: String,
	@SerializedName("street") val street: String,
	@SerializedName("house") val house: String,
	@SerializedName("building") val building: String?,
	@SerializedName("entry") val entry: String?,
	@SerializedName("floor") val floor: String?,
	@SerializedName("apartment") val apartment: String?,
	@SerializedName("private_house") val privateHouse: Boolean,
	@SerializedName("additional_info") val additionalInfo: String?
)
