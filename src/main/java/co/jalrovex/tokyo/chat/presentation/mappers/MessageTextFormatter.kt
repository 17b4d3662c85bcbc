package co.jalrovex.tokyo.chat.presentation.mappers

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import javax.inject.Inject

/**
 * Turns a message's formatted text (HTML) into what the message view shows: styles and links of
 * the HTML, plus plain web addresses, e-mails and phone numbers made into links.
 */
class MessageTextFormatter @Inject constructor() {

    fun format(text: String): CharSequence {
        val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val result = SpannableStringBuilder(html.trimEnd())
        // Linkify removes the URLSpans already there, so the HTML links are put back after it.
        LinkifyCompat.addLinks(result, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        html.getSpans(0, result.length, URLSpan::class.java).forEach { span ->
            val start = html.getSpanStart(span)
            val end = minOf(html.getSpanEnd(span), result.length)
            if (start in 0 until end) {
                result.setSpan(URLSpan(span.url), start, end, html.getSpanFlags(span))
            }
        }
        return result
    }
}
