// Stand-in for yuyakaido's CardStackView (not served by a registry): only the members this app calls.
package com.yuyakaido.android.cardstackview

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)

        @JvmField
        val VERTICAL: List<Direction> = listOf(Top, Bottom)

        @JvmField
        val FREEDOM: List<Direction> = listOf(Left, Right, Top, Bottom)
    }
}

/** Animation lengths in milliseconds. */
enum class Duration(val duration: Int) {
    Fast(100), Normal(200), Slow(500)
}

/** Where the cards beneath the top one peek out. */
enum class StackFrom {
    None, Top, Bottom
}

/** Whether the top card may be swiped by [CardStackView.swipe] (automatic) and/or by a drag (manual). */
enum class SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    fun canSwipe(): Boolean = canSwipeAutomatically() || canSwipeManually()

    fun canSwipeAutomatically(): Boolean = this == AutomaticAndManual || this == Automatic

    fun canSwipeManually(): Boolean = this == AutomaticAndManual || this == Manual
}

/** How [CardStackView.swipe] throws the top card out. */
class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()

        fun setDirection(direction: Direction): Builder = apply { this.direction = direction }

        fun setDuration(duration: Int): Builder = apply { this.duration = duration }

        fun setInterpolator(interpolator: Interpolator): Builder = apply { this.interpolator = interpolator }

        fun build(): SwipeAnimationSetting = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

/** Told what happens to the top card. */
interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}
