/*
 * Holds one social network row for display, with its drawable icon and whether it can be tapped.
 */
package co.jalrovex.tokyo.profile.presentation.models

import androidx.annotation.DrawableRes

import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType

data class SocialNetworkModel(
    val type: SocialNetworkType,
    val name: String,
    val state: String,
    @DrawableRes val icon: Int,
    val bonusAmount: Double,
    val enabled: Boolean
)
