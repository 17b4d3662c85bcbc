/*
 * Converts social network entities into list models with a localized name, an icon, a state line
 * and an enabled flag. A network counts as attached when its account is set. Attached rows are
 * disabled and show the account, while the others show the bonus on offer.
 */
package co.jalrovex.tokyo.profile.presentation.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.SocialNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkEntity
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType.FACEBOOK
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType.INSTAGRAM
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType.VKONTAKTE

import javax.inject.Inject

class SocialNetworkModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun map(social: SocialNetworkEntity): SocialNetworkModel {
        return SocialNetworkModel(
            type = social.type,
            name = getSocialNetworkName(social.type),
            state = getSocialNetworkState(social),
            icon = getSocialNetworkIcon(social.type),
            bonusAmount = social.bonusPoints,
            enabled = social.account == null
        )
    }

    @DrawableRes
    private fun getSocialNetworkIcon(type: SocialNetworkType): Int {
        // The when lists each network type with no else branch, so a new type needs a case here
        // and in getSocialNetworkName.
        return when (type) {
            FACEBOOK -> R.drawable.ic_facebook
            INSTAGRAM -> R.drawable.ic_instagram
            VKONTAKTE -> R.drawable.ic_vk
        }
    }

    private fun getSocialNetworkName(type: SocialNetworkType): String {
        @StringRes val labelRes: Int = when (type) {
            FACEBOOK -> R.string.label_social_network_facebook
            INSTAGRAM -> R.string.label_social_network_instagram
            VKONTAKTE -> R.string.label_social_network_vkontakte
        }
        return resourceManager.getString(labelRes)
    }

    private fun getSocialNetworkState(social: SocialNetworkEntity): String {
        social.account?.let { account ->
            account.nickname?.let { return "@$it" }
            return account.name.orEmpty()
        }
        return "+ " + resourceManager.getString(
            R.string.label_bonus_amount,
            social.bonusPoints.formatCurrency()
        )
    }

}
