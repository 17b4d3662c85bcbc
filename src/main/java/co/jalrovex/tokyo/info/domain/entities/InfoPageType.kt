package co.jalrovex.tokyo.info.domain.entities

/**
 * The text pages of the app: bonus club rules, ordering terms, privacy policy and the advent
 * calendar promotion's terms.
 */
enum class InfoPageType {
    BONUS_CLUB,
    ORDER_TERMS,
    PRIVACY_POLICY,
    ADVENT_TERMS
}
