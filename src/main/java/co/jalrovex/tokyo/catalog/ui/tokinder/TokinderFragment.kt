/*
 * Shows products as a swipeable card stack backed by an Epoxy controller, and forwards swipes and
 * button taps to a Moxy presenter. The presenter drives the screen through the TokinderView calls,
 * which only set state on the controller. Adapter data changes and card appear or disappear
 * callbacks then recompute four things from the model at the layout manager's topPosition: the
 * button row's visibility, the like icon, whether swiping is allowed and the card overlays. The
 * adapter is attached only inside a posted block, after the cart view has been measured. The
 * observer and any pending overlay runnable are removed in onDestroyView.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentTokinderBinding
import co.jalrovex.tokyo.catalog.presentation.model.TokinderProductModel
import co.jalrovex.tokyo.catalog.presentation.tokinder.TokinderPresenter
import co.jalrovex.tokyo.catalog.presentation.tokinder.TokinderView
import co.jalrovex.tokyo.catalog.ui.tokinder.adapter.TokinderController
import co.jalrovex.tokyo.catalog.ui.tokinder.adapter.TokinderProductEpoxyModel_
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment
import co.jalrovex.tokyo.resources.updatePadding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlin.math.max
import kotlin.math.min
import moxy.ktx.moxyPresenter

class TokinderFragment :
    BaseAnalyticFragment<FragmentTokinderBinding>(R.layout.fragment_tokinder),
    TokinderView, CardStackListener {

    override val bindingProvider: (View) -> FragmentTokinderBinding = FragmentTokinderBinding::bind

    override var analyticScreenName: String = "MainScreen_Tokinder"

    /**
     * Moxy creates the presenter through this factory, which resolves it from the fragment's
     * scope.
     */
    private val presenter by moxyPresenter { scope.getInstance(TokinderPresenter::class.java) }

    private val controller: TokinderController by lazy {
        // Lazy, so the presenter is first touched when the controller is first used; the
        // controller gets the retry and next-page callbacks.
        TokinderController(presenter::onRetryClicked, presenter::loadNextPage)
    }

    /**
     * Insert, change and remove events all rerun the same four updates, so the buttons and
     * overlays follow whatever card is on top after the data changes.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateButtonsVisibility()
            updateLikeButtonState()
            updateSwipeSettings()
            invalidateCardsOverlay()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateButtonsVisibility()
            updateLikeButtonState()
            updateSwipeSettings()
            invalidateCardsOverlay()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateButtonsVisibility()
            updateLikeButtonState()
            updateSwipeSettings()
            invalidateCardsOverlay()
        }
    }

    /**
     * Styles each child's overlay by its distance from the last child, which is the top card. With
     * three children, index 2 is hidden, index 1 gets alpha 0.5 and index 0 gets alpha 0.75. With
     * two children, index 1 is hidden and index 0 gets 0.5. Indexes further down are left as they
     * are. childCount is read once, before the loop.
     */
    private val invalidateChildrenRunnable = Runnable {
        val childCount = binding.containerCardStack.childCount
        binding.containerCardStack.children.forEachIndexed { index, view ->
            view
                .findViewById<View>(R.id.overlay)
                .apply {
                    when (index) {
                        childCount - 1 -> {
                            //last
                            gone()
                        }
                        childCount - 2 -> {
                            //middle
                            visible()
                            alpha = 0.5f
                        }
                        childCount - 3 -> {
                            //if exists first
                            visible()
                            alpha = 0.75f
                        }
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.doOnApplyWindowInsets { _, insets, _ -> insets }
        binding.toolbar.addSystemTopPadding()
        binding.containerCardStack.addSystemTopPadding()
        // Posted so that the cart view has been measured; measuredHeight would still be 0 before
        // the first layout pass.
        binding.cartView.post {
            val cartViewHeight = binding.cartView.measuredHeight
            // Counts the bottom margin twice; layout params without margins contribute 0.
            val cartViewMargin = (binding.cartView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.bottomMargin * 2 }
                ?: 0
            // 20dp in pixels, for example 40 at density 2. With a cart height of 120 and a margin
            // of 16 (doubled to 32), the bottom padding is 120 + 32 + 40 = 192px.
            val bottomMargins = (20 * resources.displayMetrics.density).toInt()
            val bottomPadding = cartViewHeight + cartViewMargin + bottomMargins
            binding.containerCardStack
                .updatePadding(bottom = bottomPadding)
            // The adapter is attached only after the padding is set, so the first cards are laid
            // out inside the padded area.
            binding.containerCardStack.adapter = controller.adapter
            binding.containerButtons.updatePadding(bottom = bottomPadding)
            binding.containerCardStack.requestLayout()
            binding.containerCardStack.forceLayout()
            binding.containerCardStack.invalidate()
        }
        binding.cartView.init(this)
        setupCardStack()
        setupButtons()
        // Registered on the controller's adapter; onDestroyView must unregister it, because the
        // observer calls into binding.
        controller.adapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun onDestroyView() {
        // Drops an overlay pass that is still queued, so it cannot run against a destroyed view.
        binding.containerCardStack.removeCallbacks(invalidateChildrenRunnable)
        controller.adapter.unregisterAdapterDataObserver(adapterObserver)
        super.onDestroyView()
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
        // This walks the middle and bottom cards, counted from the last child, and stops early
        // when the stack has fewer children.
        for (i in 1 until 3) {
            val index = binding.containerCardStack.childCount - 1 - i
            if (index < 0) {
                return
            }
            // The overlay fades as the drag ratio grows, capped at the resting alpha. For example,
            // ratio 0.3 gives 1 - 0.3 = 0.7, so the middle card stays at 0.5 and the bottom card
            // becomes 0.7. Ratio 0.8 gives 0.2 for both.
            binding.containerCardStack[index]
                .findViewById<View>(R.id.overlay)
                .alpha = min(
                    if (i == 1) {
                        0.5f
                    } else {
                        0.75f
                    },
                    max(0f, 1f - ratio)
                )
        }
    }

    /**
     * Forwards only left swipes to the presenter as add-to-cart; right swipes call nothing.
     */
    override fun onCardSwiped(direction: Direction?) {
        val layoutManager =
            binding.containerCardStack.layoutManager as CardStackLayoutManager
        // By the time this runs, topPosition has already moved past the swiped card, so
        // subtracting one gives that card's position. For example, swiping card 4 leaves
        // topPosition at 5.
        val position = layoutManager.topPosition - 1
        if (direction == Direction.Left) {
            presenter.onAddToCartClicked(position)
        }
    }

    override fun onCardRewound() {
    }


    override fun onCardCanceled() {
    }

    /**
     * A new top card can change every derived state, so the overlays are refreshed here as well.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        updateButtonsVisibility()
        updateLikeButtonState()
        updateSwipeSettings()
        invalidateCardsOverlay()
    }

    /**
     * Unlike onCardAppeared, this does not refresh the overlays.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        updateButtonsVisibility()
        updateLikeButtonState()
        updateSwipeSettings()
    }

    override fun showProducts(show: Boolean) {
        controller.setShowData(show)
    }

    override fun setProducts(products: List<TokinderProductModel>) {
        controller.setProducts(products)
    }

    override fun showEmptyProgress(show: Boolean) {
        controller.setShowLoading(show)
    }

    override fun showEmptyView(show: Boolean) {

    }

    override fun showEmptyError(show: Boolean) {
        controller.setShowError(show)
    }

    override fun showPageProgress(show: Boolean) {
        controller.setShowPageProgress(show)
    }

    override fun showLoginDialog() {
        LoginPhoneFragment.newInstance(true)
            .show(childFragmentManager, "LoginPhoneFragment")
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Three cards are visible, stacked from the bottom, and can be swiped in horizontal
     * directions. Each deeper card is offset by a translation interval of 12 and scaled by 0.93.
     */
    private fun setupCardStack() {
        val layoutManager = CardStackLayoutManager(context, this).apply {
            setStackFrom(StackFrom.Bottom)
            setVisibleCount(3)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setTranslationInterval(12f)
            setScaleInterval(0.93f)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        }
        binding.containerCardStack.layoutManager = layoutManager
    }

    private fun setupButtons() {
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        binding.btnBack.setOnClickListener {
            // Brings back the most recently swiped card.
            binding.containerCardStack.rewind()
        }
        binding.btnAdd.setOnClickListener {
            // The add button swipes the top card left, so it reaches the presenter through
            // onCardSwiped just as a manual left swipe does.
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            (binding.containerCardStack.layoutManager as CardStackLayoutManager)
                .setSwipeAnimationSetting(setting)
            binding.containerCardStack.swipe()
        }
        binding.btnCancel.setOnClickListener {
            // The cancel button swipes right, which onCardSwiped ignores, so the card is only
            // dismissed.
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            (binding.containerCardStack.layoutManager as CardStackLayoutManager)
                .setSwipeAnimationSetting(setting)
            binding.containerCardStack.swipe()
        }
        binding.btnLike.setPreventDoubleClickListener {
            val position =
                (binding.containerCardStack.layoutManager as CardStackLayoutManager).topPosition
            // The card is still on top here, so topPosition is used directly, without the minus
            // one that onCardSwiped needs.
            presenter.onLikeClicked(position)
        }
    }

    /**
     * Shows the buttons only when the top model is a product card. Any other model makes them
     * INVISIBLE, so they keep their layout space. A topPosition outside the adapter's range, such
     * as equal to itemCount after the last card is swiped, leaves the visibility unchanged.
     */
    private fun updateButtonsVisibility() {
        val position =
            (binding.containerCardStack.layoutManager as CardStackLayoutManager).topPosition
        if (position in 0 until controller.adapter.itemCount) {
            when (controller.adapter.getModelAtPosition(position)) {
                is TokinderProductEpoxyModel_ -> binding.containerButtons.visibility = View.VISIBLE
                else -> binding.containerButtons.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateLikeButtonState() {
        val position =
            (binding.containerCardStack.layoutManager as CardStackLayoutManager).topPosition
        if (position in 0 until controller.adapter.itemCount) {
            // Only product models update the icon; any other model keeps the previous icon.
            when (val model = controller.adapter.getModelAtPosition(position)) {
                is TokinderProductEpoxyModel_ -> {
                    binding.btnLike.setImageResource(
                        if (model.product.inFavorites) {
                            R.drawable.ic_favorite_heart_selected
                        } else {
                            R.drawable.ic_tokinder_like
                        }
                    )
                }
            }
        }
    }

    /**
     * Swiping stays enabled only while a product card is on top; for any other model, both manual
     * and automatic swipes are switched off. An out-of-range position keeps the current method.
     */
    private fun updateSwipeSettings() {
        val position =
            (binding.containerCardStack.layoutManager as CardStackLayoutManager).topPosition
        if (position in 0 until controller.adapter.itemCount) {
            when (controller.adapter.getModelAtPosition(position)) {
                is TokinderProductEpoxyModel_ -> {
                    (binding.containerCardStack.layoutManager as CardStackLayoutManager)
                        .setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                }
                else ->
                    (binding.containerCardStack.layoutManager as CardStackLayoutManager)
                        .setSwipeableMethod(SwipeableMethod.None)
            }
        }
    }

    /**
     * Posted so the overlay pass runs after the stack has laid out its current children.
     */
    private fun invalidateCardsOverlay() {
        binding.containerCardStack.post(invalidateChildrenRunnable)
    }

    companion object {
        /**
         * Creates the fragment without arguments.
         */
        fun newInstance(): TokinderFragment = TokinderFragment()
    }
}
