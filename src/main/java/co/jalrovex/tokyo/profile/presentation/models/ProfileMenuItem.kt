package co.jalrovex.tokyo.profile.presentation.models

import androidx.annotation.StringRes

/**
 * One row of the profile menu; its text tells the presenter what the row opens.
 */
data class ProfileMenuItem(
    @StringRes val textRes: Int,
    val withChevron: Boolean = true
)
