/*
 * Turns an HTML string into styled text for display. Each bullet span the HTML conversion produced
 * is swapped for one with a 30px gap in the color_medium color.
 */
package co.jalrovex.tokyo.info.presentation

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan

import androidx.core.content.ContextCompat

import co.jalrovex.tokyo.info.R
import co.jalrovex.tokyo.utils.toHtml

import javax.inject.Inject

internal class HtmlFormatter @Inject constructor(
        private val context: Context
) {
    fun format(text: String): CharSequence {
        // Trimming happens before spans are read, so the span offsets used below refer to the
        // trimmed text.
        val html = text.toHtml().trim()
        return editBulletedList(html)
    }

    private fun editBulletedList(text: CharSequence): CharSequence {
        var spannable = SpannableString(text)
        // All bullet spans are collected first, then each one is removed and re-added over the
        // same start and end offsets.
        val bullets = spannable.getSpans(0, spannable.length - 1, BulletSpan::class.java)
        for (bullet in bullets) {
            val start: Int = spannable.getSpanStart(bullet)
            val end: Int = spannable.getSpanEnd(bullet)
            spannable.removeSpan(bullet)
            val spanColor = ContextCompat.getColor(context, R.color.color_medium)
            // The radius argument exists only from API 28, so older versions keep the default
            // bullet radius.
            val span = if (Build.VERSION.SDK_INT >= 28)
                BulletSpan(30, spanColor, 8)
            else
                BulletSpan(30, spanColor)

            spannable.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
