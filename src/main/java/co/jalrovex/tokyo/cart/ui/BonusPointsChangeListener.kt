package co.jalrovex.tokyo.cart.ui

import android.widget.SeekBar

/**
 * Maps the slider's position to its value: position i stands for values[i]. Only the user's moves
 * are reported.
 */
class BonusPointsChangeListener(
    private val values: DoubleArray,
    private val onValueChanged: (Double) -> Unit
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            values.getOrNull(progress)?.let(onValueChanged)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
