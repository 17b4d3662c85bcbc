/*
 * Runs the screen where the user picks a delivery time, either the nearest slot or a specific date
 * and time. The fragment only renders and forwards input: the presenter calls back through the
 * TimeSelectionView methods to switch between loading, error and selection states, fill in the
 * chosen time, and open the pickers. Every click, back press and picker result goes straight to
 * the presenter. The two radio buttons are kept mutually exclusive by their own listeners, and the
 * specific-time choice also toggles the notes and the date/time inputs.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.time

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentPlaceOrderTimeSelectionBinding
import co.jalrovex.tokyo.cart.presentation.models.placeorder.DeliveryTimeModel
import co.jalrovex.tokyo.cart.presentation.placeorder.time.TimeSelectionPresenter
import co.jalrovex.tokyo.cart.presentation.placeorder.time.TimeSelectionView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import moxy.ktx.moxyPresenter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Locale

class TimeSelectionFragment : BaseFragment<FragmentPlaceOrderTimeSelectionBinding>(R.layout.fragment_place_order_time_selection), TimeSelectionView {

    override val bindingProvider: (View) -> FragmentPlaceOrderTimeSelectionBinding = FragmentPlaceOrderTimeSelectionBinding::bind
    /**
     * The presenter is built from the fragment's scope when moxy first asks for it, rather than
     * being constructed here.
     */
    private val presenter by moxyPresenter { scope.getInstance(TimeSelectionPresenter::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Checking either button unchecks the other, so at most one stays checked. Unchecking a
        // button leaves the other unchanged.
        binding.rbNearestTime.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbSpecificTime.isChecked = false
            }
        }

        // The else branch runs when this button is unchecked, for example by the nearest listener
        // above, so it has to restore the nearest-time note and hide the inputs.
        binding.rbSpecificTime.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbNearestTime.isChecked = false
                binding.tvSpecificTimeNote.visible()
                binding.tvSoonTimeNote.gone()
                binding.groupTimeSelection.visible()
            } else {
                binding.tvSpecificTimeNote.gone()
                binding.tvSoonTimeNote.visible()
                binding.groupTimeSelection.gone()
            }
        }

        // The listeners only fire on later changes, so the current checked state is applied once
        // here to start with matching visibility.
        if (binding.rbSpecificTime.isChecked) {
            binding.tvSpecificTimeNote.visible()
            binding.tvSoonTimeNote.gone()
            binding.groupTimeSelection.visible()
        } else {
            binding.tvSpecificTimeNote.gone()
            binding.tvSoonTimeNote.visible()
            binding.groupTimeSelection.gone()
        }

        binding.viewDateOverlay.setOnClickListener { presenter.onDateClicked() }
        binding.viewTimeOverlay.setOnClickListener { presenter.onTimeClicked() }

        // Only the nearest flag is sent; false is the only signal that the specific time was
        // chosen.
        binding.btnDone.setOnClickListener { presenter.onDoneClicked(binding.rbNearestTime.isChecked) }

        binding.containerError.btnRetry.setOnClickListener { presenter.onRetryClicked() }
    }

    override fun showLoading() {
        binding.scrollView.gone()
        binding.progressBar.visible()
        binding.containerError.root.gone()
        // INVISIBLE rather than GONE keeps the container laid out, so showSelection can read a
        // real measuredHeight to start its slide.
        binding.containerDone.invisible()
    }

    override fun showSelection() {
        binding.scrollView.visible()
        binding.progressBar.gone()
        binding.containerError.root.gone()
        binding.containerDone.visible()

        with(binding.containerDone) {
            // When the presenter reports a restored state, the button appears in place. Otherwise
            // it starts one full height lower and transparent, then slides up and fades in. For
            // example, with measuredHeight 120 it starts at translationY 120 and alpha 0.
            if (presenter.isInRestoreState(this@TimeSelectionFragment)) {
                alpha = 1f
                translationY = 0f
            } else {
                alpha = 0f
                translationY = measuredHeight.toFloat()
                animate().translationY(0f).alpha(1f)
            }
        }
    }

    override fun showError(message: String) {
        binding.scrollView.gone()
        binding.progressBar.gone()
        binding.containerError.root.visible()
        binding.containerError.tvErrorMessage.text = message
        binding.containerDone.invisible()
    }

    override fun showSelectedTime(timeModel: DeliveryTimeModel) {
        // If neither flag is set, the radio buttons keep their current state. If both are set,
        // nearest wins because it is checked first.
        when {
            timeModel.isNearestSelected -> {
                binding.rbNearestTime.isChecked = true
                binding.rbSpecificTime.isChecked = false
            }
            timeModel.isFutureSelected -> {
                binding.rbNearestTime.isChecked = false
                binding.rbSpecificTime.isChecked = true
            }
        }
        updateNearestTimeText(timeModel.nearestTime, timeModel.isNearestAvailable)
        binding.etDay.setText(timeModel.selectedFutureDate)
        binding.etTime.setText(timeModel.selectedFutureTime)
    }

    override fun showDatePicker(availableDates: List<LocalDate>, selectedDate: LocalDate) {
        // Joda months run 1 to 12 and the picker uses 0 to 11. March (3) is passed as 2, and a
        // picked 2 comes back as LocalDate month 3.
        val datePicker = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                presenter.onDatePicked(LocalDate(year, monthOfYear + 1, dayOfMonth))
            },
            selectedDate.year,
            selectedDate.monthOfYear - 1,
            selectedDate.dayOfMonth
        )
        // Only these days can be picked. Each Calendar keeps the current time of day, because set
        // changes only year, month and day.
        datePicker.setSelectableDays(
            availableDates.map { date ->
                Calendar.getInstance().apply { set(date.year, date.monthOfYear - 1, date.dayOfMonth) }
            }.toTypedArray()
        )
        datePicker.setLocale(Locale("ru", "RU"))
        datePicker.show(childFragmentManager, "")
    }

    override fun showTimePicker(availableTimes: List<DateTime>, selectedTime: DateTime, showMinutePicker: Boolean) {
        // The result keeps the date of selectedTime and replaces only its hour, minute and second.
        // The final true selects 24-hour mode.
        val timePicker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, second ->
                presenter.onTimePicked(
                    selectedTime
                        .withHourOfDay(hourOfDay)
                        .withMinuteOfHour(minute)
                        .withSecondOfMinute(second)
                )
            },
            selectedTime.hourOfDay,
            selectedTime.minuteOfHour,
            selectedTime.secondOfMinute,
            true
        )
        timePicker.enableSeconds(false)
        // With minutes disabled, only the hour can be picked. Selectable points match on hour and
        // minute only.
        timePicker.enableMinutes(showMinutePicker)
        timePicker.setSelectableTimes(
            availableTimes.map { time -> Timepoint(time.hourOfDay, time.minuteOfHour) }.toTypedArray()
        )
        timePicker.setLocale(Locale("ru", "RU"))
        timePicker.show(childFragmentManager, "")
    }

    override fun setEnabledTimes(
        soonTimeEnabled: Boolean,
        specificTimeEnabled: Boolean,
        soonTimeMessage: String?,
        specificTimeMessage: String?
    ) {
        binding.rbNearestTime.isEnabled = soonTimeEnabled
        // Each message is shown only when it is non-blank, but its text is assigned either way.
        binding.tvNearestTimeAvailabilityMessage.visibility = if (soonTimeMessage.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvNearestTimeAvailabilityMessage.text = soonTimeMessage

        binding.rbSpecificTime.isEnabled = specificTimeEnabled
        binding.tvSpecificTimeAvailabilityMessage.visibility = if (specificTimeMessage.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvSpecificTimeAvailabilityMessage.text = specificTimeMessage
    }

    /**
     * Only the text is set here. Which note is visible depends on the specific-time radio state.
     */
    override fun setTimeNotes(soonTimeNote: String?, specificTimeNote: String?) {
        binding.tvSoonTimeNote.text = soonTimeNote
        binding.tvSpecificTimeNote.text = specificTimeNote
    }

    /**
     * The toolbar's navigation button also routes through here, so every back action reaches the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * When the nearest time is available, the formatted label is split at its first line break.
     * Everything from the newline to the end is drawn at 87.5% size in gray. For "Nearest\n12:30"
     * the span covers index 7 through 13.
     */
    private fun updateNearestTimeText(time: String?, isNearestAvailable: Boolean) {
        if (!isNearestAvailable) {
            binding.rbNearestTime.text = getString(R.string.label_delivery_time_selection_time_nearest_unavailable)
        } else {
            val spanned = SpannableString(getString(R.string.label_delivery_time_selection_time_nearest, time))
            val startSpanIndex = spanned.indexOf("\n")
            spanned.setSpan(RelativeSizeSpan(0.875f), startSpanIndex, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_gray)), startSpanIndex, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.rbNearestTime.text = spanned
        }
    }

    companion object {
        fun newInstance(): TimeSelectionFragment {
            return TimeSelectionFragment()
        }
    }
}
