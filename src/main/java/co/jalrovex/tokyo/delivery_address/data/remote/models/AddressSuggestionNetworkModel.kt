package co.jalrovex.tokyo.delivery_address.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A street suggestion: [street] to put into the street field, [description] the place around it.
 */
data class AddressSuggestionNetworkModel(
	@SerializedName("street") val street: String,
	@SerializedName("description") val description: String?
)
