/*
 * Bottom sheet view for the booking time picker. The presenter pushes the time list, the Epoxy
 * controller renders it into rvTimes, and a row tap goes back to the presenter's onTimeClicked,
 * which can close the sheet through close. The presenter comes from the fragment's scope and is
 * bound to the Moxy lifecycle.
 */
package co.jalrovex.tokyo.restaurants.ui.booking

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.DialogSelectBookingTimeBinding
import co.jalrovex.tokyo.restaurants.presentation.booking.SelectBookingTimePresenter
import co.jalrovex.tokyo.restaurants.presentation.booking.SelectBookingTimeView
import co.jalrovex.tokyo.restaurants.presentation.models.BookingTimeModel
import co.jalrovex.tokyo.restaurants.ui.booking.adapter.BookingTimeController
import co.jalrovex.tokyo.restaurants.ui.booking.adapter.BookingTimeItemDecoration
import moxy.ktx.moxyPresenter

/**
 * Bottom sheet listing the parts of the day still bookable on the chosen date; a tap picks one
 * and closes the sheet.
 */
class SelectBookingTimeDialogFragment :
    BaseBottomDialogFragment<DialogSelectBookingTimeBinding>(),
    SelectBookingTimeView {

    private val presenter by moxyPresenter { scope.getInstance(SelectBookingTimePresenter::class.java) }

    /**
     * Lazy, so the controller and its bound click reference are built on first use in
     * onViewCreated and then reused for this fragment.
     */
    private val controller by lazy { BookingTimeController(presenter::onTimeClicked) }

    override val layoutResId: Int
        get() = R.layout.dialog_select_booking_time

    override val bindingProvider: (View) -> DialogSelectBookingTimeBinding =
        DialogSelectBookingTimeBinding::bind

    /**
     * The dialog takes this style as its theme.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTimes.setController(controller)
        binding.rvTimes.addItemDecoration(BookingTimeItemDecoration(requireContext()))
    }

    override fun showTimes(times: List<BookingTimeModel>) {
        controller.setTimes(times)
    }

    override fun close() {
        dismiss()
    }

    companion object {
        fun newInstance() = SelectBookingTimeDialogFragment()
    }
}
