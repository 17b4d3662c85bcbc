/*
 * Gson model pairing a status, parsed as EnumNetworkModel, with an expiry flag.
 */
package co.jalrovex.tokyo.catalog.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.EnumNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Property isExpires is filled from the JSON key is_expired, since the annotation decides the
 * mapping.
 */
data class SbpStatusNetworkModel(
    @SerializedName("is_expired")
    val isExpires: Boolean,
    @SerializedName("status")
    val status: EnumNetworkModel
)
