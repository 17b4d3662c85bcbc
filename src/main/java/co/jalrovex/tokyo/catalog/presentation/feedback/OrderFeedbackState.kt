/*
 * Holds the feedback screen's state as either the Loading object or a Success snapshot of the
 * form's values.
 */
package co.jalrovex.tokyo.catalog.presentation.feedback

import co.jalrovex.tokyo.catalog.presentation.model.FeedbackTagModel
import co.jalrovex.tokyo.catalog.presentation.model.Photo

sealed class OrderFeedbackState {
    object Loading : OrderFeedbackState()

    /**
     * Defaults describe an untouched form: rating 0, empty text and lists, a Disabled button and
     * interaction allowed.
     */
    data class Success(
        val rating: Int = 0,
        val comment: String = "",
        val photos: List<Photo> = emptyList(),
        val tags: List<FeedbackTagModel> = emptyList(),
        val shouldCallToCustomer: Boolean = false,
        val buttonState: ButtonState = ButtonState.Disabled,
        val canInteractWithUi: Boolean = true
    ) : OrderFeedbackState()
}
