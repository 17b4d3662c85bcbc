package co.jalrovex.tokyo.profile.presentation.models

import androidx.annotation.StringRes

/**
 * A titled group of profile menu rows.
 */
data class ProfileMenuSectionModel(
    @StringRes val titleRes: Int,
    val items: List<ProfileMenuItem>
)
