/*
 * Bundles display-ready profile values: name, optional rank, cashback level and avatar variants,
 * plus loading, social-card and next-level flags.
 */
package co.jalrovex.tokyo.profile.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class UserModel(
    val name: String,
    val rank: String?,
    val cashbackLevel: String?,
    val avatar: List<ImageVariant>?,
    val isLoading: Boolean,
    val showSocialCard: Boolean,
    val socialCardText: String,
    val hasNextLevelInfo: Boolean,
)
