package co.jalrovex.tokyo.profile_core.domain.entities

/**
 * The linked account; either name may be missing.
 */
data class SocialNetworkAccountEntity(
    val nickname: String?,
    val name: String?
)
