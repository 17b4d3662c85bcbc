package co.jalrovex.tokyo.utils

import android.content.Context
import android.graphics.Point
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.annotation.DimenRes
import co.jalrovex.core.ui.toFormattedString

/**
 * Bonus points with grouped thousands and at most two decimals: 1250.0 gives "1 250".
 */
fun formatBonusPoints(points: Double): String = points.toFormattedString()

fun formatBonusPoints(points: Long): String = formatBonusPoints(points.toDouble())

@JvmName("formatBonusPointsOf")
fun Double.formatBonusPoints(): String = formatBonusPoints(this)

/**
 * The size of [dimenRes] in whole pixels.
 */
fun View.getDimension(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/**
 * The display size in pixels (x is the width).
 */
@Suppress("DEPRECATION")
fun Context.getScreenSize(): Point {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return Point().also { windowManager.defaultDisplay.getSize(it) }
}

fun String.toHtml(): CharSequence = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

/**
 * A short vibration, e.g. to signal wrong input.
 */
fun Context.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
}

private const val VIBRATION_DURATION_MILLIS = 100L
