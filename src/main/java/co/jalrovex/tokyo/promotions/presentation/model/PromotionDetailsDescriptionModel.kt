/*
 * Carries a promotion's title, date range text and description for display.
 */
package co.jalrovex.tokyo.promotions.presentation.model

data class PromotionDetailsDescriptionModel(
    val title: String,
    val dateRange: String,
    val description: CharSequence
)
