package co.jalrovex.tokyo.delivery_address.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jalrovex.tokyo.delivery_address.R
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

/**
 * Animations of the address screens.
 */
object AnimationHelper {

    private const val DURATION_MILLIS = 200L

    /**
     * The running animation of each progress bar, cancelled when a newer one starts.
     */
    private val animators = WeakHashMap<ProgressBar, ValueAnimator>()

    /**
     * While a field's value is being looked up ([show]), its text and hint fade out and the progress
     * bar fades in over it; afterwards the other way round. The end state is what the address
     * screens set directly when restoring: transparent text and hint with the progress shown, or
     * dark text, gray hint and no progress.
     */
    fun animateTextInputLayoutWithProgress(
        show: Boolean,
        textInputLayout: TextInputLayout,
        editText: EditText,
        progressBar: ProgressBar
    ) {
        val context = editText.context
        val textFrom = editText.currentTextColor
        val textTo = if (show) Color.TRANSPARENT else ContextCompat.getColor(context, R.color.color_dark)
        val hintFrom = textInputLayout.hintTextColor?.defaultColor ?: textFrom
        val hintTo = if (show) Color.TRANSPARENT else ContextCompat.getColor(context, R.color.color_gray)
        val evaluator = ArgbEvaluator()

        // Cancelled first: ending it runs its end action, which may hide the progress bar.
        animators.remove(progressBar)?.cancel()
        if (show) {
            progressBar.alpha = 0f
            progressBar.isVisible = true
        }
        animators[progressBar] = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MILLIS
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction
                editText.setTextColor(evaluator.evaluate(fraction, textFrom, textTo) as Int)
                textInputLayout.setHintTextColor(
                    ColorStateList.valueOf(evaluator.evaluate(fraction, hintFrom, hintTo) as Int)
                )
                progressBar.alpha = if (show) fraction else 1f - fraction
            }
            doOnEnd {
                if (!show) progressBar.isVisible = false
                animators.remove(progressBar, this)
            }
            start()
        }
    }
}
