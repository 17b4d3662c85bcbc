/*
 * A confirmation bottom sheet that CreateVacancyRespondDialog opens after a successful response.
 * Its Done button only dismisses the sheet.
 */
package co.jalrovex.tokyo.chat.ui.vacancy

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.databinding.DialogVacancyRespondSuccessBinding

class CreateVacancyRespondSuccessDialog : BaseBottomDialogFragment<DialogVacancyRespondSuccessBinding>() {

    override val bindingProvider: (View) -> DialogVacancyRespondSuccessBinding =
        DialogVacancyRespondSuccessBinding::bind

    /**
     * It uses the same bottom-sheet theme as CreateVacancyRespondDialog, so the two sheets look
     * alike.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override val layoutResId: Int = R.layout.dialog_vacancy_respond_success

    private val router by lazy { scope.getInstance(FlowRouter::class.java) }

    companion object {

        /**
         * CreateVacancyRespondDialog uses this tag when it shows the sheet.
         */
        const val TAG = "CreateVacancyRespondSuccessDialog"

        fun newInstance(): CreateVacancyRespondSuccessDialog {
            return CreateVacancyRespondSuccessDialog()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done closes the sheet and nothing else, with no navigation or presenter call.
        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }

}
