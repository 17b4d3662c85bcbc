// Stand-in for yuyakaido's CardStackView (not served by a registry): only the members this app calls.
package com.yuyakaido.android.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Lays the adapter's items out as a stack: the card at [topPosition] on top (the last child), up
 * to `visibleCount` cards beneath it, scaled down and shifted toward [StackFrom]. The top card
 * follows a drag (see [CardStackView]); released past the threshold in an allowed direction, or
 * thrown by [CardStackView.swipe], it leaves the screen and [topPosition] moves on;
 * [CardStackView.rewind] brings the last swiped card back. Each step is told to the listener.
 */
open class CardStackLayoutManager(context: Context?, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()

    /** Adapter position of the card on top; equals the item count once every card is swiped. */
    var topPosition: Int = 0
        private set

    /** Offset of the top card from its resting place, in pixels. */
    private var dx = 0f
    private var dy = 0f
    private var animator: ValueAnimator? = null
    private val swipedDirections = ArrayList<Direction>()
    private var appearedPosition = -1
    private var recyclerView: RecyclerView? = null

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
        requestLayout()
    }

    /**
     * The visible count is not range-checked here, unlike the library's setVisibleCount, which
     * throws IllegalArgumentException below 1. At 0 or less, this stub's onLayoutChildren lays out
     * no card.
     */
    fun setVisibleCount(visibleCount: Int) {
        this.visibleCount = visibleCount
        requestLayout()
    }

    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }

    /** Shift between stacked cards, in dp. */
    fun setTranslationInterval(translationInterval: Float) {
        // A negative interval is kept as given, whereas the library's setTranslationInterval
        // throws IllegalArgumentException below 0.
        this.translationInterval = translationInterval
        requestLayout()
    }

    fun setScaleInterval(scaleInterval: Float) {
        // Any value is kept, unlike the library's setScaleInterval, which throws
        // IllegalArgumentException when the value is negative.
        this.scaleInterval = scaleInterval
        requestLayout()
    }

    fun setSwipeThreshold(swipeThreshold: Float) {
        // Values outside 0 to 1 are kept, whereas the library's setSwipeThreshold throws
        // IllegalArgumentException. Above 1, no drag can pass the threshold in onRelease, since
        // ratio() never exceeds 1.
        this.swipeThreshold = swipeThreshold
    }

    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {
        this.swipeableMethod = swipeableMethod
    }

    fun setSwipeAnimationSetting(swipeAnimationSetting: SwipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        animator?.cancel()
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition > state.itemCount) topPosition = state.itemCount
        while (swipedDirections.size > topPosition) swipedDirections.removeAt(swipedDirections.size - 1)
        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = height - paddingBottom
        for (position in topPosition until min(topPosition + visibleCount, state.itemCount)) {
            val child = recycler.getViewForPosition(position)
            addView(child, 0)
            child.measure(
                View.MeasureSpec.makeMeasureSpec(maxOf(0, right - left), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxOf(0, bottom - top), View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(child, left, top, right, bottom)
        }
        applyTransforms()
        if (topPosition < state.itemCount && topPosition != appearedPosition) {
            appearedPosition = topPosition
            recyclerView?.post { listener.onCardAppeared(topView(), topPosition) }
        }
    }

    private fun topView(): View? =
        if (childCount == 0) null else getChildAt(childCount - 1)?.takeIf { getPosition(it) == topPosition }

    private fun ratio(): Float {
        if (width == 0 || height == 0) return 0f
        val ratio = if (abs(dx) < abs(dy)) abs(dy) / (height / 2f) else abs(dx) / (width / 2f)
        return min(ratio, 1f)
    }

    private fun direction(): Direction? = when {
        dx == 0f && dy == 0f -> null
        abs(dx) >= abs(dy) -> if (dx < 0) Direction.Left else Direction.Right
        else -> if (dy < 0) Direction.Top else Direction.Bottom
    }

    /** The top card follows the offset; the ones beneath move up as it leaves. */
    private fun applyTransforms() {
        val ratio = ratio()
        val step = translationInterval * density * when (stackFrom) {
            StackFrom.Top -> -1
            StackFrom.Bottom -> 1
            StackFrom.None -> 0
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val depth = childCount - 1 - i
            if (depth == 0 && getPosition(child) == topPosition) {
                child.translationX = dx
                child.translationY = dy
                child.rotation = if (width == 0) 0f else dx / width * 20f
                child.scaleX = 1f
                child.scaleY = 1f
            } else {
                val level = maxOf(0f, depth - ratio)
                val scale = 1f - level * (1f - scaleInterval)
                child.translationX = 0f
                child.translationY = level * step
                child.rotation = 0f
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    internal fun canDragManually(): Boolean =
        animator == null && swipeableMethod.canSwipeManually() && topPosition < itemCount

    internal fun onDrag(deltaX: Float, deltaY: Float) {
        if (canScrollHorizontal) dx += deltaX
        if (canScrollVertical) dy += deltaY
        applyTransforms()
        listener.onCardDragging(direction(), ratio())
    }

    internal fun onRelease() {
        val direction = direction()
        if (direction != null && direction in directions && ratio() >= swipeThreshold) {
            swipeOut(direction, Duration.Normal.duration, DecelerateInterpolator())
        } else {
            animateTo(0f, 0f, Duration.Normal.duration, DecelerateInterpolator(), null) {
                listener.onCardCanceled()
            }
        }
    }

    internal fun swipe() {
        if (animator != null || !swipeableMethod.canSwipeAutomatically() || topPosition >= itemCount) return
        val setting = swipeAnimationSetting
        swipeOut(setting.direction, setting.duration, setting.interpolator)
    }

    internal fun rewind() {
        if (animator != null || topPosition <= 0) return
        val direction = swipedDirections.removeLastOrNull() ?: Direction.Left
        topPosition--
        val (x, y) = outside(direction)
        dx = x
        dy = y
        requestLayout()
        animateTo(0f, 0f, Duration.Normal.duration, DecelerateInterpolator(), null) {
            listener.onCardRewound()
        }
    }

    private fun outside(direction: Direction): Pair<Float, Float> = when (direction) {
        Direction.Left -> -width * 1.5f to dy
        Direction.Right -> width * 1.5f to dy
        Direction.Top -> dx to -height * 1.5f
        Direction.Bottom -> dx to height * 1.5f
    }

    private fun swipeOut(direction: Direction, duration: Int, interpolator: Interpolator) {
        listener.onCardDisappeared(topView(), topPosition)
        val (x, y) = outside(direction)
        animateTo(x, y, duration, interpolator, direction) {
            dx = 0f
            dy = 0f
            swipedDirections += direction
            topPosition++
            listener.onCardSwiped(direction)
            requestLayout()
        }
    }

    private fun animateTo(
        x: Float,
        y: Float,
        duration: Int,
        interpolator: Interpolator,
        direction: Direction?,
        onEnd: () -> Unit,
    ) {
        val startX = dx
        val startY = dy
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            this.interpolator = interpolator
            addUpdateListener {
                val fraction = it.animatedValue as Float
                dx = startX + (x - startX) * fraction
                dy = startY + (y - startY) * fraction
                applyTransforms()
                listener.onCardDragging(direction ?: direction(), ratio())
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    dx = x
                    dy = y
                    onEnd()
                }
            })
            start()
        }
    }
}
