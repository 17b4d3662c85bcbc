/*
 * Converts a linked social account into its domain entity, turning a null, empty or
 * whitespace-only nickname or name into null, so later code has only null to check.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.tokyo.profile.data.remote.models.SocialNetworkAccountNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkAccountEntity

import javax.inject.Inject

class SocialNetworkAccountEntityMapper @Inject constructor() {

    /**
     * Blank names count as missing.
     */
    fun map(account: SocialNetworkAccountNetworkModel) = SocialNetworkAccountEntity(
        nickname = account.nickname?.takeIf { it.isNotBlank() },
        name = account.name?.takeIf { it.isNotBlank() }
    )
}
