package co.jalrovex.tokyo.advent.presentation.present

/**
 * The cell whose present is shown; [open] when it is today's cell not opened yet.
 */
data class AdventPresentParams(
    val cellId: Int,
    val open: Boolean
)
