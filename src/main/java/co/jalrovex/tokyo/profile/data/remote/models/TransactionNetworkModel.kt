package co.jalrovex.tokyo.profile.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A bonus balance change; [amount] in hundredths, negative when points were spent.
 */
data class TransactionNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("amount") val amount: Long
)
