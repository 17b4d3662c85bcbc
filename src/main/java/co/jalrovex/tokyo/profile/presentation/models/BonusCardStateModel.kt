/*
 * Carries the bonus card's display text and its loading flag.
 */
package co.jalrovex.tokyo.profile.presentation.models

data class BonusCardStateModel(
    val bonusAmount: String,
    val isLoading: Boolean = false
)
