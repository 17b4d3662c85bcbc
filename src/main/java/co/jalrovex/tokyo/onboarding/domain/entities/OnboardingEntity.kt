package co.jalrovex.tokyo.onboarding.domain.entities

/**
 * Common onboarding information
 *
 * @property id Onboarding id
 * @property type Onboarding type
 * @property items List of onboarding items
 */
data class OnboardingEntity(
    /** Onboarding id */
    val id: Int,

    /** Onboarding type */
    val type: OnboardingType,

    /** List of onboarding items */
    val items: List<OnboardingItemEntity>,
)
