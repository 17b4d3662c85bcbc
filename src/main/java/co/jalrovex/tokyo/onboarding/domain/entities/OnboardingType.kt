package co.jalrovex.tokyo.onboarding.domain.entities

/**
 * Where an onboarding is shown; sent to the server as the name in lower case.
 */
enum class OnboardingType {
    /** The first start of the app. */
    MAIN,

    /** The first visit to Tokinder. */
    TOKINDER
}
