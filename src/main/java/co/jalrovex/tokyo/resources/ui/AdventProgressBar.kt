/*
 * Shows progress as a white bar across a ConstraintLayout, with the bar's width set by the
 * fraction value/maxValue, plus a text line showing both numbers. Setting either property rewrites
 * the text and requests relayout and redraw. onDraw then paints the filled part.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.databinding.LayoutAdventProgressBarBinding

class AdventProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each assignment refreshes the text and redraws. Example: value 15 with maxValue 30 fills
     * half the width.
     */
    var value: Int = 0
        set(value) {
            field = value
            updateProgress()
        }
    var maxValue: Int = 30
        set(value) {
            field = value
            updateProgress()
        }

    /**
     * Lazy, so bind runs only after init has inflated the layout into this view.
     */
    private val binding by lazy { LayoutAdventProgressBarBinding.bind(this) }

    private val progressPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_advent_progress_bar, this, true)
        setBackgroundResource(R.drawable.bg_advent_progress)
        // Clips children and the drawn bar to the background's outline shape.
        clipToOutline = true
        // First use of binding; it must come after the inflate call above.
        updateProgress()
    }

    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // Example: value 10, maxValue 40 on a 200 px wide view fills 0 to 50 px. Value 0 draws
        // nothing.
        if (value != 0) canvas.drawRect(0f, 0f, value / maxValue.toFloat() * width, height, progressPaint)
    }

    private fun updateProgress() {
        binding.tvProgress.text = context.getString(R.string.label_advent_progress_indicator, value.toString(), maxValue.toString())
        requestLayout()
        invalidate()
    }
}
