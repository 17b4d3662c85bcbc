/*
 * Hosts AdventsCalendarPresenter and renders its three states as a progress bar, a four-column
 * grid fed by AdventsCalendarController, or an indefinite retry snackbar. Cell taps flow from the
 * controller to presenter.onCellClicked, and the toolbar navigation and back both go to the
 * presenter, which exits. Each state method dismisses a visible snackbar, so the retry prompt
 * disappears once loading restarts or the calendar arrives.
 */
package co.jalrovex.tokyo.advent.ui.advent

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.databinding.FragmentAdventsCalendarBinding
import co.jalrovex.tokyo.advent.presentation.advent.AdventsCalendarPresenter
import co.jalrovex.tokyo.advent.presentation.advent.AdventsCalendarView
import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import co.jalrovex.tokyo.advent.ui.advent.adapter.AdventsCalendarController
import co.jalrovex.tokyo.advent.ui.unavailable_present.UnavailablePresentWarningDialogFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import com.google.android.material.snackbar.Snackbar
import moxy.ktx.moxyPresenter

/**
 * The advent calendar: a grid of days, each opening its present.
 */
class AdventsCalendarFragment :
    BaseFragment<FragmentAdventsCalendarBinding>(R.layout.fragment_advents_calendar),
    AdventsCalendarView {

    /**
     * The presenter is resolved from the fragment's DI scope through Moxy, which keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { scope.getInstance(AdventsCalendarPresenter::class.java) }

    /**
     * Lazy, so the presenter delegate is read only when the grid is set up; the controller's span
     * count matches the layout manager's.
     */
    private val controller by lazy {
        AdventsCalendarController(presenter::onCellClicked).apply { spanCount = SPAN_COUNT }
    }

    /**
     * Kept so the retry prompt can be dismissed on state changes and when the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    override val bindingProvider: (View) -> FragmentAdventsCalendarBinding = FragmentAdventsCalendarBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvCalendar.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            // The controller's span size lookup lets each Epoxy model decide how many of the four
            // columns it spans.
            spanSizeLookup = controller.spanSizeLookup
        }
        binding.rvCalendar.setController(controller)
    }

    override fun onDestroyView() {
        // Dismissed before the binding goes away, because the snackbar is attached to
        // binding.root.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun showLoading() {
        snackbar?.dismiss()
        binding.progressBar.visible()
        binding.rvCalendar.gone()
    }

    override fun showError() {
        binding.progressBar.gone()
        binding.rvCalendar.gone()
        snackbar?.dismiss()
        snackbar = Snackbar
            .make(binding.root, R.string.error_occurred, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_retry) { presenter.onRetryClicked() }
            .also { it.show() }
    }

    override fun showCalendar(cells: List<AdventCellUiModel>) {
        snackbar?.dismiss()
        binding.progressBar.gone()
        binding.rvCalendar.visible()
        controller.setCells(cells)
    }

    override fun showUnavailablePresentWarning(title: String, text: String) {
        UnavailablePresentWarningDialogFragment.newInstance(title, text)
            .show(childFragmentManager, UnavailablePresentWarningDialogFragment.TAG)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val SPAN_COUNT = 4

        fun newInstance() = AdventsCalendarFragment()
    }
}
