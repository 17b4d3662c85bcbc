/*
 * Shows the advent welcome bottom sheet and passes its two button taps to a Moxy presenter. The
 * presenter decides what each tap does; this fragment only sets up the views. The view's top
 * corners are rounded in code. The go-to-calendar button also closes the sheet, but the terms
 * button leaves it open.
 */
package co.jalrovex.tokyo.advent.ui.welcome

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.databinding.DialogAdventWelcomeBinding
import co.jalrovex.tokyo.advent.presentation.welcome.AdventWelcomePresenter
import co.jalrovex.tokyo.advent.presentation.welcome.AdventWelcomeView
import co.jalrovex.tokyo.resources.dpToPx
import com.google.android.material.shape.CornerFamily
import moxy.ktx.moxyPresenter

class AdventWelcomeDialogFragment :
    BaseBottomDialogFragment<DialogAdventWelcomeBinding>(),
    AdventWelcomeView {

    /**
     * The presenter is created through the moxyPresenter delegate from the instance that
     * scope.getInstance returns.
     */
    private val presenter by moxyPresenter {
        scope.getInstance(AdventWelcomePresenter::class.java)
    }

    override val layoutResId: Int
        get() = R.layout.dialog_advent_welcome

    override val bindingProvider: (View) -> DialogAdventWelcomeBinding
        get() = DialogAdventWelcomeBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addListeners()
        // Only the top corners get a 24 dp radius, and any other corner settings on the view's
        // existing shape are kept.
        binding.ivAdventWelcome.shapeAppearanceModel =
            binding.ivAdventWelcome.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 24.dpToPx)
                .setTopLeftCorner(CornerFamily.ROUNDED, 24.dpToPx)
                .build()

    }

    private fun addListeners() {
        binding.btnPromotionsTerms.setOnClickListener {
            presenter.onPromotionsTermsClicked()
        }

        // The presenter is told about the tap before the dialog is dismissed.
        binding.btnGoToCalendar.setOnClickListener {
            presenter.onGoToCalendarClicked()
            dismiss()
        }
    }

    companion object {
        const val TAG = "AdventWelcomeDialogFragment"

        fun newInstance(): AdventWelcomeDialogFragment = AdventWelcomeDialogFragment()
    }
}
