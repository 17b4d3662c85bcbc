/*
 * Present screen state, either loading or content; adventPresent returns the present, or null
 * while loading.
 */
package co.jalrovex.tokyo.advent.presentation.present

import co.jalrovex.tokyo.advent.presentation.models.PresentDetailsUiModel

sealed class AdventPresentState {

    val adventPresent get() = if (this is Content) this.present else null

    object Loading : AdventPresentState()

    data class Content(
        val present: PresentDetailsUiModel,
    ) : AdventPresentState()
}
