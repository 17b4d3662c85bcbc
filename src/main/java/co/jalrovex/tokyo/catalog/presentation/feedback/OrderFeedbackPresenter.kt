/*
 * Moxy presenter that keeps the whole form in one OrderFeedbackState.Success value. Most changes
 * make a copy, and updateState stores it and sends it to the view; the comment and the call-back
 * flag are only stored. canInteractWithUi locks most inputs while a send is in flight, and
 * sendFeedback builds its request from the stored state. On success the view exits with the
 * backend's delivery type and tips link; on failure the button and inputs are unlocked again.
 */
package co.jalrovex.tokyo.catalog.presentation.feedback

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackRepository
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackTag
import co.jalrovex.tokyo.catalog.domain.entities.request.OrderFeedbackRequestEntity
import co.jalrovex.tokyo.catalog.presentation.model.FeedbackTagModel
import co.jalrovex.tokyo.catalog.presentation.model.Photo

import javax.inject.Inject

/**
 * The rating form of one order, whose number the dialog binds as a PrimitiveWrapper. It loads the
 * feedback tags first; the tags shown are those offered for the current rating, and a selected
 * tag stays selected while it is offered.
 */
class OrderFeedbackPresenter @Inject constructor(
    orderIdWrapper: PrimitiveWrapper<Long>,
    private val orderFeedbackRepository: OrderFeedbackRepository,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<OrderFeedbackView>() {

    /**
     * Converted to Int because both the request and the view's exit take an Int.
     */
    private val orderId: Int = orderIdWrapper.value.toInt()

    /**
     * All tags the backend offers for this order, across every rating; the state holds only those
     * for the current rating.
     */
    private var allTags: List<OrderFeedbackTag> = emptyList()

    /**
     * Stays a Success even during the tag load, which the view receives as a separate Loading
     * state.
     */
    private var state = OrderFeedbackState.Success()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTags()
    }

    fun onRatingChanged(rating: Int) {
        if (!state.canInteractWithUi) return
        // Selections carry over. Tag 4, selected at rating 2, stays selected at rating 3 if 3 is
        // in its ratings and is dropped if not. Any rating change also enables the send button.
        val selectedIds = state.tags.filter { it.isSelected }.map { it.tag.id }
        updateState(
            state.copy(
                rating = rating,
                tags = tagsForRating(rating, selectedIds),
                buttonState = ButtonState.Default
            )
        )
    }

    fun onTagClicked(tag: FeedbackTagModel) {
        if (!state.canInteractWithUi) return
        updateState(
            state.copy(
                tags = state.tags.map {
                    // Only the clicked tag's flag flips, matched by id.
                    if (it.tag.id == tag.tag.id) it.copy(isSelected = !it.isSelected) else it
                }
            )
        )
    }

    fun onCommentChanged(comment: String) {
        // Kept without re-rendering, since the text field already shows it.
        state = state.copy(comment = comment)
    }

    fun onShouldCallToCustomerChanged(shouldCall: Boolean) {
        // Stored only; the switch already shows its value.
        state = state.copy(shouldCallToCustomer = shouldCall)
    }

    fun onAddPhotoClicked() {
        // The picker opens only below the cap: with 4 of 5 photos it opens, with 5 it does not.
        if (state.canInteractWithUi && state.photos.size < MAX_PHOTOS) {
            viewState.showPhotoPicker()
        }
    }

    /**
     * New photos go after the current ones, up to [MAX_PHOTOS] in all.
     */
    fun onPhotosSelected(photos: List<Photo>) {
        if (photos.isEmpty()) return
        // The oldest photos are kept first. For example, 3 held plus 4 picked keeps the 3 and the
        // first 2 picked.
        updateState(state.copy(photos = (state.photos + photos).take(MAX_PHOTOS)))
    }

    fun onRemovePhotoClicked(photo: Photo) {
        if (!state.canInteractWithUi) return
        updateState(state.copy(photos = state.photos.filter { it.id != photo.id }))
    }

    fun sendFeedback() {
        // Refuses when no rating is given, and while the button is Disabled or Loading, which also
        // stops a double tap from sending twice.
        if (state.rating == 0 || state.buttonState != ButtonState.Default) return
        // Built from the state before it changes: the selected tags' domain objects and the photo
        // uris.
        val request = OrderFeedbackRequestEntity(
            orderId = orderId,
            rating = state.rating,
            tags = state.tags.filter { it.isSelected }.map { it.tag },
            comment = state.comment,
            shouldCallToCustomer = state.shouldCallToCustomer,
            photos = state.photos.map { it.uri }
        )
        // Set before the call, so the inputs and the button stay locked for as long as the request
        // runs.
        updateState(state.copy(buttonState = ButtonState.Loading, canInteractWithUi = false))
        orderFeedbackRepository.sendFeedback(request)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { result ->
                    viewState.exit(orderId, true, result.deliveryType, result.tipsUrl)
                },
                { error ->
                    updateState(state.copy(buttonState = ButtonState.Default, canInteractWithUi = true))
                    // The form is unlocked before the message shows, so the user can send again.
                    errorHandler.proceed(error) { messageNotifier.error(it) }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Without tags the form still works, so a failed load only leaves the tag section out.
     */
    private fun loadTags() {
        // The view shows the Loading state until a result arrives; either outcome replaces it with
        // the Success form.
        orderFeedbackRepository.getFeedbackTags(orderId)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.setState(OrderFeedbackState.Loading) }
            .subscribe(
                { tags ->
                    allTags = tags
                    // Tags are matched against the rating held at that moment, with none selected
                    // yet.
                    updateState(state.copy(tags = tagsForRating(state.rating, emptyList())))
                },
                {
                    allTags = emptyList()
                    // Sends the unchanged form again so that it replaces the Loading state on the
                    // view.
                    updateState(state)
                }
            )
            .disposeOnDestroy()
    }

    /**
     * A tag is offered when the rating appears in its ratings: ratings [1, 2] show it at 1 or 2
     * but not at 5. Its selection comes from the given ids.
     */
    private fun tagsForRating(rating: Int, selectedIds: List<Long>): List<FeedbackTagModel> =
        if (rating == 0) {
            emptyList()
        } else {
            allTags
                .filter { rating in it.ratings }
                .map { FeedbackTagModel(it, it.id in selectedIds) }
        }

    /**
     * The single path for changes the view must redraw.
     */
    private fun updateState(newState: OrderFeedbackState.Success) {
        state = newState
        viewState.setState(newState)
    }

    companion object {
        /**
         * The photo cap, checked both when opening the picker and when adding picked photos.
         */
        private const val MAX_PHOTOS = 5
    }
}
