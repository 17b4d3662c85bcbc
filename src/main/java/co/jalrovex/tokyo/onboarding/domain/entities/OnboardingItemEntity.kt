package co.jalrovex.tokyo.onboarding.domain.entities

import co.jalrovex.core.ui.ImageVariant

/**
 * Common information for onboarding slide item
 *
 * @property id Onboarding item id
 * @property title Title
 * @property description Onboarding item description
 * @property photo List of images
 * @property color Onboarding item color
 */
data class OnboardingItemEntity(
    /** Onboarding item id */
    val id: Int,

    /** Title */
    val title: String,

    /** Onboarding item description */
    val description: String,

    /** List of images */
    val photo: List<ImageVariant>,

    /** Onboarding item color */
    val color: String,
)
