/*
 * Shows the restaurant booking form and acts as the view for a Moxy presenter, which owns the form
 * logic. Clicks and the typed text go to the presenter, which calls back through the
 * CreateBookingView methods below. Those callbacks fill in the date, time, name and phone fields,
 * open the date or time pickers, lock the form during a request and show the success dialog.
 */
package co.jalrovex.tokyo.restaurants.ui.booking

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentCreateBookingBinding
import co.jalrovex.tokyo.restaurants.presentation.booking.CreateBookingPresenter
import co.jalrovex.tokyo.restaurants.presentation.booking.CreateBookingView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate

class CreateBookingFragment : BaseAnalyticFragment<FragmentCreateBookingBinding>(R.layout.fragment_create_booking), CreateBookingView {
    override var analyticScreenName: String = "Restaurants_Booking"

    /**
     * The presenter comes from the scope, and moxyPresenter binds it to the fragment's Moxy
     * delegate rather than creating it directly.
     */
    private val presenter by moxyPresenter { scope.getInstance(CreateBookingPresenter::class.java) }

    override val bindingProvider: (View) -> FragmentCreateBookingBinding = FragmentCreateBookingBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The date and time fields only display text set by setBookingDate and setBookingTime,
            // while these overlays catch taps and let the presenter decide which picker to open.
            viewDateOverlay.setOnClickListener { presenter.onDateClicked() }
            viewTimeOverlay.setOnClickListener { presenter.onTimeClicked() }
            qcGuestCount.attachEditText(etGuestCount)
            val phoneMask = getString(R.string.phone_mask)
            // The phone field is formatted by a mask from string resources, and the same listener
            // is registered as both text watcher and focus listener so the mask applies while
            // typing and on focus changes.
            val phoneChangeListener = MaskedTextChangedListener(
                phoneMask,
                etPhone
            )
            etPhone.addTextChangedListener(phoneChangeListener)
            etPhone.onFocusChangeListener = phoneChangeListener
            btnSendRequest.setOnClickListener {
                // Every value is passed as raw text, so any parsing or validation of the guest
                // count and phone is left to the presenter.
                presenter.onCreateBookingClicked(
                    guestsCount = etGuestCount.text.toString(),
                    wishes = etWishes.text.toString(),
                    name = etName.text.toString(),
                    phone = etPhone.text.toString()
                )
            }
        }
    }

    override fun setBookingDate(date: String?) {
        binding.etDay.setText(date)
    }

    override fun setBookingTime(time: String?) {
        binding.etTime.setText(time)
    }

    /**
     * For example, a selected date in March (Joda month 3) opens the dialog on month 2, and
     * picking that month returns 2, which becomes 3 again.
     */
    override fun showDatePicker(minDate: LocalDate, maxDate: LocalDate, selectedDate: LocalDate) {
        // DatePickerDialog months are zero-based, Joda months start at 1
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                presenter.onDatePicked(LocalDate(year, month + 1, day))
            },
            selectedDate.year,
            selectedDate.monthOfYear - 1,
            selectedDate.dayOfMonth
        )
        // The picker's bounds are in epoch milliseconds, taken from the start of each day in the
        // device's default time zone.
        datePickerDialog.datePicker.maxDate = maxDate.toDate().time
        datePickerDialog.datePicker.minDate = minDate.toDate().time
        datePickerDialog.show()
    }

    /**
     * The chosen time is not read here; this only opens the dialog as a child of this fragment.
     */
    override fun showTimePicker() {
        SelectBookingTimeDialogFragment.newInstance()
            .show(childFragmentManager, "SelectBookingTimeDialogFragment")
    }

    override fun setPhone(phone: String) {
        binding.etPhone.setText(phone)
    }

    override fun setName(name: String?) {
        binding.etName.setText(name)
    }

    /**
     * Each input, both tap overlays and the send button stay disabled while show is true, so the
     * form cannot be edited or sent again until the presenter clears the progress.
     */
    override fun showCreateProgress(show: Boolean) {
        binding.apply {
            viewDateOverlay.isEnabled = !show
            viewTimeOverlay.isEnabled = !show
            etGuestCount.isEnabled = !show
            qcGuestCount.isEnabled = !show
            etWishes.isEnabled = !show
            etName.isEnabled = !show
            etPhone.isEnabled = !show
            btnSendRequest.isEnabled = !show
            if (show) pbCreateBooking.visible() else pbCreateBooking.gone()
        }
    }

    override fun showSuccessDialog() {
        CreateBookingSuccessDialog.newInstance()
            .show(childFragmentManager, CreateBookingSuccessDialog.TAG)
    }

    companion object {
        fun newInstance() = CreateBookingFragment()
    }
}
