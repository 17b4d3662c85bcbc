// Stand-in for yuyakaido's CardStackView (not served by a registry): only the members this app calls.
package com.yuyakaido.android.cardstackview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.hypot

/**
 * A RecyclerView showing its items as a card stack through [CardStackLayoutManager]: a drag moves
 * the top card, [swipe] throws it out by the manager's swipe setting, [rewind] brings back the
 * last swiped card.
 */
open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /**
     * Any other layout manager is accepted, and touches then go to plain RecyclerView handling.
     * The library's CardStackView throws IllegalArgumentException when it is given a layout
     * manager that is not a CardStackLayoutManager.
     */
    private val cardStackLayoutManager: CardStackLayoutManager?
        get() = layoutManager as? CardStackLayoutManager

    fun swipe() {
        cardStackLayoutManager?.swipe()
    }

    fun rewind() {
        cardStackLayoutManager?.rewind()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val manager = cardStackLayoutManager ?: return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> startDragIfMoved(manager, e)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardStackLayoutManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                return manager.canDragManually()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) startDragIfMoved(manager, e)
                if (dragging) {
                    manager.onDrag(e.x - lastX, e.y - lastY)
                    lastX = e.x
                    lastY = e.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) manager.onRelease()
                dragging = false
            }
        }
        return true
    }

    private fun startDragIfMoved(manager: CardStackLayoutManager, e: MotionEvent) {
        if (!dragging && manager.canDragManually() && hypot(e.x - downX, e.y - downY) > touchSlop) {
            dragging = true
            lastX = downX
            lastY = downY
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }
}
