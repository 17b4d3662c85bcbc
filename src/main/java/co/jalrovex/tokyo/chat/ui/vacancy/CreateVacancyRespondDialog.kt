/*
 * A bottom-sheet dialog that shows the title passed to newInstance as its subtitle and asks the
 * presenter to act when Done is tapped. The presenter reports back through showLoading, showError
 * and showSuccess. On success, this sheet closes itself and opens the success sheet.
 */
package co.jalrovex.tokyo.chat.ui.vacancy

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.databinding.DialogVacancyRespondBinding
import co.jalrovex.tokyo.chat.presentation.vacancy.VacancyRespondPresenter
import co.jalrovex.tokyo.chat.presentation.vacancy.VacancyRespondView
import moxy.ktx.moxyPresenter

class CreateVacancyRespondDialog :
    BaseBottomDialogFragment<DialogVacancyRespondBinding>(),
    VacancyRespondView {

    override val bindingProvider: (View) -> DialogVacancyRespondBinding =
        DialogVacancyRespondBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override val layoutResId: Int = R.layout.dialog_vacancy_respond

    private val presenter by moxyPresenter { scope.getInstance(VacancyRespondPresenter::class.java) }

    companion object {

        /**
         * The key for the title argument. Because it is stored in the fragment's arguments, the
         * title is still there when the dialog is recreated.
         */
        private const val EXTRA_TITLE = "title_tag"

        const val TAG = "CreateVacancyRespondDialog"

        fun newInstance(title: String): CreateVacancyRespondDialog {
            return CreateVacancyRespondDialog().apply {
                arguments = bundleOf(EXTRA_TITLE to title)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no title, the subtitle is set to null and shows as empty.
        binding.tvSubtitle.text = arguments?.getString(EXTRA_TITLE)
        binding.btnDone.setOnClickListener {
            presenter.showSuccess()
        }
    }

    override fun showSuccess() {
        // This dialog closes, and the success sheet is shown on the same parent fragment manager,
        // so it does not live inside the dismissed dialog.
        dismiss()
        CreateVacancyRespondSuccessDialog.newInstance()
            .show(parentFragmentManager, CreateVacancyRespondSuccessDialog.TAG)
    }

    override fun showLoading(show: Boolean) {
        // Done stays disabled while loading, so a second tap cannot start the request again.
        binding.btnDone.isEnabled = !show
        showOverlayProgress(show)
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.error_vacancy_respond, Toast.LENGTH_SHORT).show()
    }

}
