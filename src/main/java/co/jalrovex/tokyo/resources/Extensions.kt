package co.jalrovex.tokyo.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder

/**
 * The paddings a view had before any insets were added to them.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Calls [block] with the view, its window insets and its padding from before, each time insets
 * are applied; the insets [block] returns are passed on (or consumed) as it decides.
 */
fun View.doOnApplyWindowInsets(
    block: (view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding) -> WindowInsetsCompat
) {
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
    }
    requestApplyInsetsWhenAttached()
}

private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Keeps the view below the status bar: its top padding grows by the status bar height.
 */
fun View.addSystemTopPadding() {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        view.updatePadding(top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}

/**
 * Keeps the view above the navigation bar: its bottom padding grows by the navigation bar height.
 */
fun View.addSystemBottomPadding() {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        view.updatePadding(
            bottom = initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        insets
    }
}

/**
 * Pads the view by both system bars; with [isConsumed] its children get no insets any more.
 */
fun View.addSystemTopBottomPaddings(isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        view.updatePadding(
            top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            bottom = initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        if (isConsumed) WindowInsetsCompat.CONSUMED else insets
    }
}

/**
 * Like androidx's updatePadding: only the given sides change.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Sets all four margins (start, top, end, bottom) of a view inside a layout with margins.
 */
fun View.updateMargin(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    params.leftMargin = start
    params.rightMargin = end
    layoutParams = params
}

/**
 * Pixels for this many dp, e.g. 16.dpToPx gives 32f at 2x density.
 */
@get:JvmName("dpToPxValue")
val Int.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun Int.getDpToPx(): Float = dpToPx

@JvmName("dpToPxOf")
fun getDpToPx(dp: Int): Float = dp.dpToPx

/**
 * The resources of the holder's item view.
 */
fun BaseEpoxyHolder<*>.resources(): Resources = binding.root.resources

val BaseEpoxyHolder<*>.resources: Resources
    get() = binding.root.resources

fun View.showKeyboard() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard of the focused view of the fragment's activity, if any.
 */
fun Fragment.hideKeyboard() {
    (activity?.currentFocus ?: view)?.hideKeyboard()
}

/**
 * Ignores clicks that come within [PREVENT_DOUBLE_CLICK_MILLIS] of the last handled one, so a
 * fast second tap does not run [onClick] twice.
 */
fun View.setPreventDoubleClickListener(onClick: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= PREVENT_DOUBLE_CLICK_MILLIS) {
            lastClickTime = now
            onClick()
        }
    }
}

private const val PREVENT_DOUBLE_CLICK_MILLIS = 500L

/**
 * Colors every occurrence of [substring] with [color], e.g. the "*" of required field hints.
 */
fun String.paintSubstring(@ColorInt color: Int, substring: String): CharSequence {
    val spannable = SpannableString(this)
    if (substring.isEmpty()) return spannable
    var start = indexOf(substring)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(substring, start + substring.length)
    }
    return spannable
}

/**
 * Turns the first occurrence of each given text into a link calling its listener.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    links.forEach { (linkText, listener) ->
        val start = spannable.indexOf(linkText)
        if (start < 0) return@forEach
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_primary)
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Paints the text with the app's highlight gradient, left to right over its width.
 */
fun TextView.applyGradientColor() {
    doOnLayout {
        val width = paint.measureText(text.toString()).coerceAtLeast(1f)
        paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            ContextCompat.getColor(context, R.color.color_gradient_start),
            ContextCompat.getColor(context, R.color.color_gradient_end),
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}
