/*
 * Gson maps a JSON object holding four arrays of page sections into lists, one list per info page.
 * getByType then returns the list that belongs to the requested InfoPageType.
 */
package co.jalrovex.tokyo.info.data.remote.models

import co.jalrovex.tokyo.info.domain.entities.InfoPageType

import com.google.gson.annotations.SerializedName

data class InfoPagesNetworkModel(
        @SerializedName("bonus_club_rules") val bonusClubRules: List<InfoPagePartNetworkModel>,
        @SerializedName("order_terms") val orderTerms: List<InfoPagePartNetworkModel>,
        @SerializedName("privacy_policies") val privacyPolicy: List<InfoPagePartNetworkModel>,
        @SerializedName("advent_calendar_promo_terms") val adventPromoTerms: List<InfoPagePartNetworkModel>
) {
    /**
     * Because this `when` is an expression over the enum, it must cover every InfoPageType value,
     * so adding a value to the enum fails to compile until a branch is added here.
     */
    fun getByType(type: InfoPageType) = when (type) {
        InfoPageType.BONUS_CLUB -> bonusClubRules
        InfoPageType.ORDER_TERMS -> orderTerms
        InfoPageType.PRIVACY_POLICY -> privacyPolicy
        InfoPageType.ADVENT_TERMS -> adventPromoTerms
    }
}
