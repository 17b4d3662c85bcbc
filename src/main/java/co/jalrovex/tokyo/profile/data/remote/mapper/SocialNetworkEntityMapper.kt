/*
 * Converts a network social network record into a domain one. It maps the type string to an enum,
 * scales the bonus points and maps the optional account.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.tokyo.profile.data.remote.models.SocialNetworkNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkEntity
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import javax.inject.Inject

class SocialNetworkEntityMapper @Inject constructor(
    private val socialNetworkAccountEntityMapper: SocialNetworkAccountEntityMapper
) {

    fun map(social: SocialNetworkNetworkModel): SocialNetworkEntity {
        // An unknown type throws rather than returning null, so callers must catch it;
        // UserEntityMapper drops such records.
        val type = getNetworkType(social.type)
            ?: throw IllegalArgumentException("Unknown social network type ${social.type}")
        // Bonus points arrive in hundredths, so 1250 becomes 12.5.
        val balance = social.bonusPoints.toDouble() / 100.0
        return SocialNetworkEntity(
            type = type,
            name = social.name,
            bonusPoints = balance,
            account = social.account?.let { socialNetworkAccountEntityMapper.map(it) }
        )
    }

    private fun getNetworkType(type: String): SocialNetworkType? {
        // Matching is exact and case-sensitive, so "Instagram" gives null.
        return when (type) {
            "instagram" -> SocialNetworkType.INSTAGRAM
            "facebook" -> SocialNetworkType.FACEBOOK
            "vkontakte" -> SocialNetworkType.VKONTAKTE
            else -> null
        }
    }
}
