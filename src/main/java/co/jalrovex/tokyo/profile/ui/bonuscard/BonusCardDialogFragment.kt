/*
 * Shows a bottom-sheet dialog with a QR code that the presenter sends as raw ARGB pixels. The
 * presenter comes from the fragment's scope and drives this dialog through the BonusCardView
 * calls. A progress bar and the image swap visibility between loading and showing, and exit closes
 * the dialog.
 */
package co.jalrovex.tokyo.profile.ui.bonuscard

import android.graphics.Bitmap
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.DialogBonusCardBinding
import co.jalrovex.tokyo.profile.presentation.bonuscard.BonusCardPresenter
import co.jalrovex.tokyo.profile.presentation.bonuscard.BonusCardView
import moxy.ktx.moxyPresenter

class BonusCardDialogFragment : BaseBottomDialogFragment<DialogBonusCardBinding>(), BonusCardView {

    companion object {
        const val TAG = "BonusCardDialogFragment"

        fun newInstance(): BonusCardDialogFragment {
            return BonusCardDialogFragment()
        }
    }

    private val presenter: BonusCardPresenter by moxyPresenter {
        scope.getInstance(BonusCardPresenter::class.java)
    }

    override val bindingProvider: (View) -> DialogBonusCardBinding = DialogBonusCardBinding::bind
    override val layoutResId: Int = R.layout.dialog_bonus_card
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun showLoading() {
        binding.progressBar.visible()
        binding.ivQrCode.invisible()
    }

    override fun showQrCode(pixels: IntArray, width: Int, height: Int) {
        // Each int in the array becomes one ARGB_8888 pixel, read row by row with a stride of
        // width and starting at offset 0, so the array must hold at least width × height values.
        // For example, a 200 × 200 code needs 40000 entries.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height
            )
        }
        // The image is shown before the progress bar is hidden, so the area never shows neither of
        // them.
        binding.ivQrCode.setImageBitmap(bitmap)
        binding.ivQrCode.visible()
        binding.progressBar.gone()
    }

    override fun exit() {
        dismiss()
    }
}
