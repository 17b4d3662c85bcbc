package co.jalrovex.tokyo.delivery_address.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for network model that contains entity id.
 */
data class IdNetworkModel(
	@SerializedName("id") val id: Long
)
