/*
 * Pairs a feedback tag with its selection state, which starts unselected.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.tokyo.catalog.domain.OrderFeedbackTag

data class FeedbackTagModel(
    val tag: OrderFeedbackTag,
    val isSelected: Boolean = false
)
