/*
 * Fragment screen for editing the signed-in user's profile, acting as the EditUserView that its
 * Moxy presenter drives. The presenter pushes field values and the loading, content or error state
 * into the view, and the fragment passes user actions back: save with the current field texts,
 * retry, back, phone and birth-date choices. Birthday input goes through a mask listener whose
 * text is rewritten by DateInputValidator. Phone changes open a dialog in the child fragment
 * manager, which is also handed to PhoneEditCodeCoordinator on every resume.
 */
package co.jalrovex.tokyo.profile.ui.edituser

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentEditUserBinding
import co.jalrovex.tokyo.profile.di.module.PhoneEditModule
import co.jalrovex.tokyo.profile.navigation.coordinator.PhoneEditCodeCoordinator
import co.jalrovex.tokyo.profile.presentation.edituser.EditUserPresenter
import co.jalrovex.tokyo.profile.presentation.edituser.EditUserView
import co.jalrovex.tokyo.profile.ui.editphone.PhoneEditPhoneDialogFragment
import co.jalrovex.tokyo.profile.ui.edituser.adapter.EditUserGenderSpinnerAdapter
import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment
import co.jalrovex.tokyo.utils.presentation.DateInputValidator
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.ktx.moxyPresenter
import org.joda.time.DateTimeFieldType
import org.joda.time.LocalDate
import toothpick.Scope

class EditUserFragment : BaseAnalyticFragment<FragmentEditUserBinding>(R.layout.fragment_edit_user),
    EditUserView {

    override val bindingProvider: (View) -> FragmentEditUserBinding = FragmentEditUserBinding::bind

    /**
     * The presenter comes from the Toothpick scope, so Moxy keeps one instance for the screen
     * rather than building a new one with each view.
     */
    private val presenter by moxyPresenter { scope.getInstance(EditUserPresenter::class.java) }

    private val phoneEditCodeCoordinator: PhoneEditCodeCoordinator by lazy {
        scope.getInstance(PhoneEditCodeCoordinator::class.java)
    }
    private val dateInputValidator: DateInputValidator by lazy {
        scope.getInstance(DateInputValidator::class.java)
    }

    private var birthdayInputListener: TextWatcher? = null

    /**
     * Remembers whether the presenter allows birthday editing, so that ending the save progress in
     * showUpdateProgress does not re-enable a locked field.
     */
    private var birthdayEditable = true

    private val genderAdapter by lazy { EditUserGenderSpinnerAdapter(requireContext()) }

    override var analyticScreenName: String = "Profile_AboutMe"

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        // Adds PhoneEditModule to the scope that the base modules set up, before the lazy scope
        // lookups below run.
        scope.installModules(PhoneEditModule())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Reads all field texts and the selected gender only at click time. The presenter is left
        // to check them.
        binding.btnSave.setOnClickListener {
            presenter.onSaveClicked(
                email = binding.etEmail.text.toString(),
                firstName = binding.etFirstName.text.toString(),
                lastName = binding.etLastName.text.toString(),
                birthday = binding.etBirthday.text.toString(),
                gender = genderAdapter.getItem(binding.spinnerGender.selectedItemPosition)
            )
        }
        binding.etPhone.addTextChangedListener(
            MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", binding.etPhone)
        )
        // The overlay takes the taps meant for the read-only phone field and starts the phone change.
        binding.viewPhoneOverlay.setOnClickListener { presenter.onPhoneClicked() }
        binding.toolbar.addSystemTopPadding()
        binding.layoutError.btnRetry.setOnClickListener { presenter.onRetryClicked() }
        binding.spinnerGender.adapter = genderAdapter

        // The mask comes from the validator, so the mask and the validation rules share one
        // source.
        val dateMask = dateInputValidator.dateMask
        // Attached to etBirthday only in setUserBirthday
        birthdayInputListener = MaskedTextChangedListener(
            dateMask,
            false,
            binding.etBirthday,
            null,
            object : MaskedTextChangedListener.ValueListener {
                // Setting the text inside the callback starts a new change event. The listener
                // only calls setText again when the formatted value differs from the last one it
                // saw, which ends the loop.
                private var previousValue = ""
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    if (previousValue != formattedValue) {
                        previousValue = formattedValue

                        binding.etBirthday.setText(dateInputValidator.validate(formattedValue))
                    }
                }

            }
        )
    }

    override fun onDestroyView() {
        // The listener holds binding.etBirthday from the old view. Dropping it here stops the
        // destroyed view from being kept alive, and onViewCreated builds a new one.
        birthdayInputListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the coordinator always works with this fragment's current child
        // fragment manager.
        phoneEditCodeCoordinator.attachFragmentManager(childFragmentManager)
    }

    override fun setFirstName(name: String) {
        binding.etFirstName.setText(name)
    }

    override fun setLastName(name: String) {
        binding.etLastName.setText(name)
    }

    override fun setUserPhone(phone: String) {
        binding.etPhone.setText(phone)
    }

    override fun setUserEmail(email: String) {
        binding.etEmail.setText(email)
    }

    override fun setUserBirthday(birthday: String, enabled: Boolean) {
        // The listener is taken off while the presenter's value is written, so that value is not
        // reformatted by the mask or validator. It is then put back. Because it is removed before
        // each add, repeated calls leave it attached only once.
        birthdayInputListener?.let { binding.etBirthday.removeTextChangedListener(it) }
        binding.etBirthday.setText(birthday)
        birthdayInputListener?.let { binding.etBirthday.addTextChangedListener(it) }
        birthdayEditable = enabled
        binding.etBirthday.isEnabled = enabled
    }

    override fun setGender(gender: Gender) {
        binding.spinnerGender.setSelection(genderAdapter.getPosition(gender))
    }

    override fun showLoading() {
        binding.scrollView.gone()
        binding.pbProfile.visible()
        binding.layoutError.root.gone()
    }

    override fun showUserInfo() {
        binding.scrollView.visible()
        binding.pbProfile.gone()
        binding.layoutError.root.gone()
    }

    override fun showError(error: SimpleErrorModel) {
        binding.scrollView.gone()
        binding.pbProfile.gone()
        binding.layoutError.root.visible()
        binding.layoutError.tvErrorMessage.text = error.description
    }

    override fun showUpdateProgress(show: Boolean) {
        with(binding) {
            viewPhoneOverlay.isEnabled = !show

            etEmail.isEnabled = !show
            etFirstName.isEnabled = !show
            etLastName.isEnabled = !show
            // A locked birthday stays disabled whatever show is. For example, with enabled=false
            // from setUserBirthday and show=false, the result is true && false = false.
            etBirthday.isEnabled = !show && birthdayEditable
            spinnerGender.isEnabled = !show

            btnSave.isEnabled = !show
            if (show) pbProfileUpdate.visible()
            else pbProfileUpdate.gone()
        }
    }

    /**
     * maxDate is in epoch milliseconds, as DatePicker expects.
     */
    override fun showBirthdayDialog(maxDate: Long, selectedDate: LocalDate) {
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                presenter.onBirthDatePicked(
                    year = year,
                    month = month,
                    dayOfMonth = dayOfMonth
                )
            },
            selectedDate.get(DateTimeFieldType.year()),
            selectedDate.get(DateTimeFieldType.monthOfYear()) - 1,
            selectedDate.get(DateTimeFieldType.dayOfMonth())
        )
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    override fun showPhoneEdit() {
        // Shown in childFragmentManager, the same manager the coordinator receives in onResume.
        PhoneEditPhoneDialogFragment.newInstance().show(childFragmentManager, PhoneEditPhoneDialogFragment.TAG)
    }

    /**
     * The toolbar's navigation button and back presses both go to the presenter, which decides
     * whether to leave the screen.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    companion object {
        fun newInstance() = EditUserFragment()
    }
}
