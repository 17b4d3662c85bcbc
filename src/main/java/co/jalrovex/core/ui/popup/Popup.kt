package co.jalrovex.core.ui.popup

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import co.jalrovex.core.ui.PopupConfigUiEntity
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message as a Snackbar found from [View] (its nearest CoordinatorLayout or content
 * view), styled by [config]: the type's background and icon, and a bold title above the message.
 * Without a title the type's default title ([PopupConfigUiEntity]'s strings) is used.
 */
object Popup {

    private const val TEXT_COLOR = 0xDE000000.toInt()
    private const val MAX_LINES = 6

    /** The app may replace it to restyle every popup. */
    var config: PopupConfigUiEntity = PopupConfigUiEntity()

    fun alert(view: View, message: String, title: String? = null) =
        show(view, message, title, config.alertStringResId, config.alertIconResId, config.alertBackgroundResId)

    fun done(view: View, message: String, title: String? = null) =
        show(view, message, title, config.doneStringResId, config.doneIconResId, config.doneBackgroundResId)

    fun error(view: View, message: String, title: String? = null) =
        show(view, message, title, config.errorStringResId, config.errorIconResId, config.errorBackgroundResId)

    fun info(view: View, message: String, title: String? = null) =
        show(view, message, title, config.infoStringResId, config.infoIconResId, config.infoBackgroundResId)

    private fun show(
        view: View,
        message: String,
        title: String?,
        @StringRes defaultTitleResId: Int,
        @DrawableRes iconResId: Int,
        @DrawableRes backgroundResId: Int,
    ) {
        val context = view.context
        val heading = title ?: context.getString(defaultTitleResId)
        val text = SpannableStringBuilder(heading).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append('\n')
            append(message)
        }

        // Snackbar.make throws when no parent view can host it (e.g. a detached view).
        val snackbar = try {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        } catch (e: IllegalArgumentException) {
            return
        }
        snackbar.view.background = ContextCompat.getDrawable(context, backgroundResId)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            setTextColor(TEXT_COLOR)
            maxLines = MAX_LINES
            setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
            compoundDrawablePadding = (12 * resources.displayMetrics.density).toInt()
        }
        snackbar.show()
    }
}
