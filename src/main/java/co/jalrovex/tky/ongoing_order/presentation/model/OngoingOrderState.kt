/*
 * Display-ready texts and step progress for one ongoing order card.
 */
package co.jalrovex.tky.ongoing_order.presentation.model

data class OngoingOrderState(
    val status: String,
    val timeRemains: String?,
    val number: String,
    val progress: StatusProgress,
)
