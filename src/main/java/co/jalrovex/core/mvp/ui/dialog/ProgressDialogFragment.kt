/*
 * Builds a spinner dialog entirely in code, with no layout resource. onCreate fixes the style and
 * cancel policy before the dialog is built, onCreateView returns a FrameLayout holding one centred
 * indeterminate ProgressBar, and onStart clears the window background.
 */
package co.jalrovex.core.mvp.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner over a transparent, untitled dialog that blocks input to the screen below. It cannot
 * be cancelled by the user; its host dismisses it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set here because a style only applies to a dialog that has not been created yet.
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(
                ProgressBar(context).apply { isIndeterminate = true },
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
        // The dialog window exists by onStart, and a transparent background leaves only the
        // spinner visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
