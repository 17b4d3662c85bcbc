/*
 * Shows a bottom-sheet dialog where the user rates an order with one to five stars, picks tags,
 * writes a comment, attaches photos, asks for a call back and sends the feedback. A Moxy presenter
 * owns the state: the fragment forwards every user action to it and redraws through setState,
 * which renders either a loading screen or the full form. The order passed to newInstance comes
 * back from the arguments, and its number is bound into the Toothpick scope so the presenter can
 * be built for that order. A send footer is injected into the material bottom sheet's container in
 * onViewCreated, and it must exist before the listeners are attached.
 */
package co.jalrovex.tokyo.catalog.ui.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.mvp.ui.bottom_sheet.BottomSheetDialog
import co.jalrovex.core.ui.addAfterTextChangedAction
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.DialogOrderFeedbackBinding
import co.jalrovex.tokyo.catalog.presentation.feedback.ButtonState
import co.jalrovex.tokyo.catalog.presentation.feedback.OrderFeedbackPresenter
import co.jalrovex.tokyo.catalog.presentation.feedback.OrderFeedbackState
import co.jalrovex.tokyo.catalog.presentation.feedback.OrderFeedbackView
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.Photo
import co.jalrovex.tokyo.catalog.ui.feedback.adapter.FeedbackPhotoController
import co.jalrovex.tokyo.catalog.ui.feedback.adapter.TagsFlowAdapter
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import co.jalrovex.tokyo.resources.updatePadding

import java.util.UUID

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * The hosting parentFragment must implement Callback, because exit casts to it whenever feedback
 * was sent.
 */
class OrderFeedbackDialogFragment :
    BaseBottomDialogFragment<DialogOrderFeedbackBinding>(),
    OrderFeedbackView {

    companion object {

        private const val KEY_CATALOG_ORDER_MODEL = "ARG_KEY_ORDER"

        /**
         * The order is stored as a Parcelable; orderModel reads it back lazily, and installModules
         * depends on it being present.
         */
        fun newInstance(order: CatalogOrderModel): OrderFeedbackDialogFragment {
            return OrderFeedbackDialogFragment().apply {
                val args = Bundle()

                args.putParcelable(KEY_CATALOG_ORDER_MODEL, order)
                arguments = args
            }
        }
    }

    /**
     * The presenter is resolved from the scope that installModules fills, so the order number
     * binding is available when it is created.
     */
    private val presenter: OrderFeedbackPresenter by moxyPresenter {
        scope.getInstance(OrderFeedbackPresenter::class.java)
    }

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var footer: ConstraintLayout
    private lateinit var flBehaviour: FrameLayout
    private lateinit var btnSendFeedback: Button
    private lateinit var pbSend: ProgressBar

    /**
     * These colors are read lazily because resources can only be reached once the fragment is
     * attached; setButtonState swaps between the enabled and disabled pairs.
     */
    private val bgSendButtonEnabled: Int by lazy {
        resources.getColor(R.color.color_primary)
    }
    private val bgSendButtonDisabled: Int by lazy {
        resources.getColor(R.color.color_light_bg)
    }
    private val textColorSendButtonEnabled: Int by lazy {
        resources.getColor(R.color.color_white)
    }
    private val textColorSendButtonDisabled: Int by lazy {
        resources.getColor(R.color.color_gray)
    }

    /**
     * Tag taps go straight to the presenter; the adapter only receives tags through setTags in
     * showSuccessState.
     */
    private val flowAdapter: TagsFlowAdapter by lazy {
        TagsFlowAdapter(presenter::onTagClicked)
    }
    /**
     * The first access builds the models once, before any photos arrive through setPhotos.
     */
    private val photoController: FeedbackPhotoController by lazy {
        FeedbackPhotoController(
            ::onAddPhotoClicked,
            presenter::onRemovePhotoClicked
        ).also { it.requestModelBuild() }
    }

    /**
     * API 33 and above use the typed getParcelable; older versions use the untyped call with a
     * safe cast. requireNotNull throws if the argument is missing or has the wrong type.
     */
    private val orderModel: CatalogOrderModel by lazy {
        requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CATALOG_ORDER_MODEL, CatalogOrderModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_CATALOG_ORDER_MODEL) as? CatalogOrderModel
            }
        }.let(::requireNotNull)
    }

    /**
     * Registered in onCreate; showPhotoPicker relies on this having run first.
     */
    private lateinit var pickPhotos: ActivityResultLauncher<PickVisualMediaRequest>

    override val layoutResId: Int
        get() = R.layout.dialog_order_feedback

    override val bindingProvider: (View) -> DialogOrderFeedbackBinding
        get() = DialogOrderFeedbackBinding::bind

    /**
     * The list is rebuilt from the binding on every access. Index 0 is the first star, so a star
     * at index i stands for rating i + 1.
     */
    private val ratingStars: List<ImageView>
        get() = listOf(
            binding.ivStarFirst,
            binding.ivStarSecond,
            binding.ivStarThird,
            binding.ivStarFourth,
            binding.ivStarFifth
        )

    /**
     * Reads orderModel, and therefore the arguments, to give the presenter the order number
     * wrapped as a PrimitiveWrapper.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)

        scope.installModules(object : Module() {
            init {
                bind(PrimitiveWrapper::class.java).toInstance(
                    PrimitiveWrapper(orderModel.number)
                )
            }
        })
    }

    override fun getTheme(): Int = co.jalrovex.tokyo.cart_core.R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The picker allows at most five items. Each returned uri becomes a Photo whose id is the
        // hashCode of a random UUID. An empty selection is still forwarded as an empty list.
        pickPhotos = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(5)
        ) { uris ->
            val photos = uris.map {
                Photo(UUID.randomUUID().hashCode(), it.toString())
            }
            presenter.onPhotosSelected(photos)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // addFooter assigns btnSendFeedback, which addListeners uses, so this order must be kept.
        addFooter()
        addListeners()

        binding.etComment.apply {
            // Only the text class is set, without a multi-line flag, so the keyboard shows a Done
            // action.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
        binding.chipsFlow.adapter = flowAdapter
        binding.rvPhotos.setController(photoController)
        binding.tvInfo.text = orderModel.info
    }

    /**
     * Only a sent feedback is reported to the parent, with the order id, delivery type and
     * optional tips URL. The dialog is dismissed in both cases.
     */
    override fun exit(orderId: Int, feedbackSent: Boolean, deliveryType: DeliveryType, tipsUrl: String?) {
        if (feedbackSent) {
            (parentFragment as Callback).onFeedbackSuccessfullySent(orderId, deliveryType, tipsUrl)
        }
        dismiss()
    }

    override fun setState(state: OrderFeedbackState) {
        when (state) {
            OrderFeedbackState.Loading -> showLoadingState()
            is OrderFeedbackState.Success -> showSuccessState(state)
        }
    }

    override fun showPhotoPicker() {
        pickPhotos.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun showLoadingState() {
        setDefaultUiVisibility(isLoading = true)
    }

    /**
     * Every change runs inside animate so it is animated. setDefaultUiVisibility first shows
     * everything, and the following lines then override it: with no tags the chips and rating name
     * are hidden, and addPhotos decides between the photo list and the add button.
     */
    private fun showSuccessState(state: OrderFeedbackState.Success) {
        animate {
            setDefaultUiVisibility(isLoading = false)

            binding.chipsContainer.visibility = if (state.tags.any()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.tvRatingName.visibility = if (state.tags.any()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            flowAdapter.setTags(state.tags)
            ratingStars.forEach { it.isEnabled = state.canInteractWithUi }
            binding.tilFeedback.isEnabled = state.canInteractWithUi
            binding.btnAddPhoto.isEnabled = state.canInteractWithUi
            photoController.setEnabled(state.canInteractWithUi)
            with(binding.chipsContainer) {
                forEach { it.isEnabled = state.canInteractWithUi }
            }

            addPhotos(state.photos)
            setComment(state.comment)
            updateRatingBar(state.rating)
            setButtonState(state.buttonState)
            // The listener is detached while isChecked is set, so a programmatic change is not
            // sent back to the presenter as a user edit.
            binding.cbCall.setOnCheckedChangeListener(null)
            binding.cbCall.isChecked = state.shouldCallToCustomer
            binding.cbCall.setOnCheckedChangeListener { _, isChecked ->
                presenter.onShouldCallToCustomerChanged(isChecked)
            }
        }
    }

    /**
     * Loading hides the form and shows the progress bar. The footer becomes invisible rather than
     * gone, so it keeps its space.
     */
    private fun setDefaultUiVisibility(isLoading: Boolean) {
        binding.tvInfo.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (!isLoading) View.VISIBLE else View.GONE
        ratingStars.forEach { it.visibility = if (!isLoading) View.VISIBLE else View.GONE }
        binding.tvRatingName.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.chipsContainer.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.tilFeedback.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.btnAddPhoto.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.rvPhotos.visibility = if (!isLoading) View.VISIBLE else View.GONE

        if (isLoading) footer.invisible() else footer.visible()
        binding.progress.visibility = if (!isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Loading keeps the enabled background but makes the text transparent, so only the pbSend
     * spinner shows over the disabled button.
     */
    private fun setButtonState(buttonState: ButtonState) {
        when (buttonState) {
            ButtonState.Default -> {
                pbSend.visibility = View.GONE

                btnSendFeedback.isEnabled = true
                btnSendFeedback.setBackgroundColor(bgSendButtonEnabled)
                btnSendFeedback.setTextColor(textColorSendButtonEnabled)
            }
            ButtonState.Disabled -> {
                pbSend.visibility = View.GONE

                btnSendFeedback.isEnabled = false
                btnSendFeedback.setBackgroundColor(bgSendButtonDisabled)
                btnSendFeedback.setTextColor(textColorSendButtonDisabled)
            }
            ButtonState.Loading -> {
                pbSend.visibility = View.VISIBLE

                btnSendFeedback.isEnabled = false
                btnSendFeedback.setTextColor(Color.TRANSPARENT)
                btnSendFeedback.setBackgroundColor(bgSendButtonEnabled)
            }
        }
    }

    /**
     * Looks up the material bottom sheet's coordinator and sheet views, and throws if either is
     * missing, then gives the sheet a rounded background. The footer is inflated without a parent
     * and pinned to the bottom of the container, so it overlays the sheet's lower edge.
     */
    private fun addFooter() {
        coordinator = requireNotNull(
            (dialog as BottomSheetDialog).findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)
        )

        flBehaviour = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ).let(::requireNotNull).apply {
            setBackgroundResource(R.drawable.bg_bottom_sheet_rounded)
        }
        val flContainer = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.container) ?: return
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_order_feedback_send_feedback, null) as ConstraintLayout
        footer = view
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        flContainer.addView(view)

        // Keep the content above the footer once the footer has been measured
        view.post {
            binding.contentContainer.updatePadding(bottom = footer.measuredHeight)
            // Lays the container out again so the new bottom padding takes effect.
            flContainer.requestLayout()
        }

        btnSendFeedback = view.findViewById(R.id.btnSendOrderFeedback)
        pbSend = view.findViewById(R.id.pbSend)
    }

    private fun addListeners() {
        val inputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        // Tapping anywhere on the input layout focuses the comment field and asks for the
        // keyboard; the manager may be null, in which case only focus moves.
        binding.tilFeedback.setOnClickListener {
            binding.etComment.requestFocus()
            inputMethodManager?.showSoftInput(binding.etComment, InputMethodManager.SHOW_IMPLICIT)
        }

        btnSendFeedback.setOnClickListener {
            presenter.sendFeedback()
        }
        binding.btnAddPhoto.setOnClickListener {
            onAddPhotoClicked()
        }
        // Every text change is forwarded, so the presenter always holds the current comment.
        binding.etComment.addAfterTextChangedAction {
            presenter.onCommentChanged(it)
        }

        ratingStars.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                presenter.onRatingChanged(index + 1)
            }
        }
    }

    internal fun onAddPhotoClicked() {
        presenter.onAddPhotoClicked()
    }

    /**
     * The transition targets only the sheet frame and lasts 300 ms. It is started on the
     * coordinator before action so the layout changes made inside action are captured.
     */
    private fun animate(action: () -> Unit) {
        val transition = AutoTransition().apply {
            addTarget(flBehaviour)
            duration = 300
        }
        TransitionManager.beginDelayedTransition(coordinator, transition)
        action.invoke()
        TransitionManager.endTransitions(flBehaviour)
    }

    /**
     * When there are photos, the list replaces the standalone add button; when there are none, the
     * button shows and the list is hidden.
     */
    private fun addPhotos(photos: List<Photo>) {
        binding.rvPhotos.visibility = if (photos.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnAddPhoto.visibility = if (photos.isNotEmpty()) View.GONE else View.VISIBLE
        photoController.setPhotos(photos)
    }

    /**
     * The text is set only when it differs. This keeps the cursor in place and stops the text
     * watcher from sending the same comment back to the presenter in a loop.
     */
    private fun setComment(comment: String) {
        if (binding.etComment.text.toString() != comment) {
            binding.etComment.setText(comment)
        }
    }

    /**
     * For rating 3, stars at indexes 0 to 2 are selected and indexes 3 and 4 are not; a rating of
     * 0 selects none.
     */
    private fun updateRatingBar(rating: Int) {
        ratingStars.forEachIndexed { index, imageView ->
            imageView.isSelected = (index + 1) <= rating
        }
    }

    interface Callback {
        fun onFeedbackSuccessfullySent(orderId: Int, deliveryType: DeliveryType, tipsUrl: String?)
    }
}
