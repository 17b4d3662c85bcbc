/*
 * Describes a social network with its type, name, bonus points and an account that may be null.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

data class SocialNetworkEntity(
    val type: SocialNetworkType,
    val name: String,
    val bonusPoints: Double,
    val account: SocialNetworkAccountEntity?
)
