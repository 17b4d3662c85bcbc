/*
 * Shows a blocking, indeterminate spinner whose content is built in code rather than inflated: one
 * centered ProgressBar in a FrameLayout. onCreate sets style and cancelability before the dialog
 * exists, and onStart clears the window background once it does.
 */
package co.jalrovex.tokyo.resources

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * The app's overlay progress: a spinner in the brand color over a transparent dialog that blocks
 * the screen below. Only its host dismisses it.
 */
class ProgressDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate. Theme 0 lets
        // DialogFragment pick its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0)
        // Back presses and touches outside the dialog no longer close it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(
                ProgressBar(context).apply {
                    isIndeterminate = true
                    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_primary))
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so this waits for onStart. The safe
        // calls skip it when no dialog is shown.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
