// Stand-in for zerobranch's SwipeLayout (not served by a registry): only the members this app calls.
package com.zerobranch.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A swipe-to-reveal row. The last child is the dragged item, drawn over the others; a child with
 * `android:layout_gravity="end"` (or "right") is the right item, revealed by swiping the dragged
 * item to the left, and one with gravity "start" (or "left") the left item, revealed by swiping
 * right. Released past half the revealed item, the row opens; otherwise it closes.
 */
open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the row opens (by a swipe in [direction], [LEFT] or [RIGHT]) or closes. */
    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var actionsListener: SwipeActionsListener? = null
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    /** Whether a drag may move the row. */
    var isEnabledSwipe: Boolean = true

    private val draggedItem: View?
        get() = if (childCount == 0) null else getChildAt(childCount - 1)

    private fun sideItem(gravity: Int): View? {
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            val childGravity = Gravity.getAbsoluteGravity(
                (child.layoutParams as LayoutParams).gravity, layoutDirection
            ) and Gravity.HORIZONTAL_GRAVITY_MASK
            if (childGravity == gravity) return child
        }
        return null
    }

    /** Width revealed on the right, i.e. how far the dragged item may go left. */
    private val rightWidth: Float get() = sideItem(Gravity.RIGHT)?.width?.toFloat() ?: 0f

    private val leftWidth: Float get() = sideItem(Gravity.LEFT)?.width?.toFloat() ?: 0f

    private val offset: Float get() = draggedItem?.translationX ?: 0f

    val isClosed: Boolean get() = offset == 0f

    val isRightOpen: Boolean get() = rightWidth > 0f && offset == -rightWidth

    val isLeftOpen: Boolean get() = leftWidth > 0f && offset == leftWidth

    fun setOnActionsListener(actionsListener: SwipeActionsListener?) {
        this.actionsListener = actionsListener
    }

    @JvmOverloads
    fun openRight(animated: Boolean = true) {
        moveTo(-rightWidth, animated) { actionsListener?.onOpen(LEFT, false) }
    }

    @JvmOverloads
    fun openLeft(animated: Boolean = true) {
        moveTo(leftWidth, animated) { actionsListener?.onOpen(RIGHT, false) }
    }

    @JvmOverloads
    fun close(animated: Boolean = true) {
        val wasOpen = !isClosed
        moveTo(0f, animated) { if (wasOpen) actionsListener?.onClose() }
    }

    private fun moveTo(target: Float, animated: Boolean, onEnd: () -> Unit) {
        val item = draggedItem ?: return
        item.animate().cancel()
        if (animated) {
            item.animate().translationX(target).setDuration(200).withEndAction(onEnd).start()
        } else {
            item.translationX = target
            onEnd()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> startDragIfMoved(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                return isEnabledSwipe
            }
            MotionEvent.ACTION_MOVE -> {
                startDragIfMoved(ev)
                if (dragging) {
                    draggedItem?.translationX = (startOffset + ev.x - downX).coerceIn(-rightWidth, leftWidth)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    val current = offset
                    when {
                        current < 0 && -current >= rightWidth / 2 -> openRight()
                        current > 0 && current >= leftWidth / 2 -> openLeft()
                        else -> close()
                    }
                }
                dragging = false
            }
        }
        return true
    }

    private fun startDragIfMoved(ev: MotionEvent) {
        val deltaX = ev.x - downX
        if (!dragging && isEnabledSwipe && abs(deltaX) > touchSlop && abs(deltaX) > abs(ev.y - downY)) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }
}
