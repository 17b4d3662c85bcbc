/*
 * Step progress for the order card; construction throws unless there is exactly one icon per step.
 */
package co.jalrovex.tky.ongoing_order.presentation.model

data class StatusProgress(
    val totalStatusCount: Int,
    val completedStatusCount: Int,
    val icons: List<StatusIcon>,
) {
    init {
        if (icons.size != totalStatusCount) {
            throw IllegalArgumentException("Icons count should be equal to total status count")
        }
    }
}
