package co.jalrovex.tokyo.promotions.data.remote.model

import co.jalrovex.tokyo.promotions_core.data.remote.model.PromotionItemNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * The promotions list response: `{"items": [...]}`.
 */
data class PromotionsListNetworkModel(
    @SerializedName("items") val items: List<PromotionItemNetworkModel>
)
