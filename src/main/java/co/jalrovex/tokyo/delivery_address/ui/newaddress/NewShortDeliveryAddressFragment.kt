/*
 * Shows a map with a bottom sheet holding a street field and a save button, and lets the presenter
 * drive it through the view methods for the address text, progress, marker lift and sheet state.
 * The sheet starts hidden. After the street field has been laid out, it gets a peek height built
 * from measured heights and is expanded. From then on, tapping the map collapses it and tapping
 * the sheet container expands it. The toolbar gets top system padding. The sheet container is
 * padded at the bottom for the keyboard or navigation bar, unless a child autocomplete dialog's
 * view takes the insets instead.
 */
package co.jalrovex.tokyo.delivery_address.ui.newaddress

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.databinding.FragmentNewDeliveryAddressShortBinding
import co.jalrovex.tokyo.delivery_address.di.module.SearchAddressModule
import co.jalrovex.tokyo.delivery_address.presentation.newaddress.NewShortDeliveryAddressPresenter
import co.jalrovex.tokyo.delivery_address.presentation.newaddress.NewShortDeliveryAddressView
import co.jalrovex.tokyo.delivery_address.ui.AnimationHelper
import co.jalrovex.tokyo.delivery_address.ui.BaseSearchAddressFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.hideKeyboard
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.resources.updatePadding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.yandex.mapkit.mapview.MapView

import moxy.ktx.moxyPresenter

import toothpick.Scope

internal class NewShortDeliveryAddressFragment :
    BaseSearchAddressFragment<FragmentNewDeliveryAddressShortBinding, NewShortDeliveryAddressView>(
        R.layout.fragment_new_delivery_address_short
    ),
    NewShortDeliveryAddressView {

    companion object {
        fun newInstance() =
            NewShortDeliveryAddressFragment()

        private const val EXTRA_IS_INSIDE_CONTAINER = "inside_container"
    }

    /**
     * True while the marker is lifted, so repeated calls with the same idle value don't restart
     * the animation.
     */
    private var markerMoving = false
    override val bindingProvider = FragmentNewDeliveryAddressShortBinding::bind

    /**
     * Resolved from the Toothpick scope, which needs SearchAddressModule installed by
     * installModules first.
     */
    override val presenter by moxyPresenter { scope.getInstance(NewShortDeliveryAddressPresenter::class.java) }

    override val mapView: MapView get() = binding.mapView

    /**
     * The title view is gone when this is null or blank, and visible showing it otherwise.
     */
    var title: String? = null
        private set

    /**
     * Sums the scroll view's top padding, the measured heights of the street field and title, the
     * _32dp and _24dp dimensions, and the navigation bar's bottom inset (0 when root insets are
     * unavailable). For example, 16 + 160 + 60 + 96 + 72 + 126 gives 530 px. It reads measured
     * heights, so it is only meaningful after a layout pass.
     */
    fun getSheetPeekHeight(): Int {
        val tvPaddingTop = resources.getDimensionPixelOffset(R.dimen._32dp)
        val tvPaddingBottom = resources.getDimensionPixelOffset(R.dimen._24dp)
        val peekHeight = (binding.scrollView.paddingTop +
                binding.tilStreet.measuredHeight +
                binding.tvTitle.measuredHeight + tvPaddingTop + tvPaddingBottom)
        val barsInset =
            ViewCompat.getRootWindowInsets(requireView())
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

        return peekHeight + barsInset
    }

    override fun installModules(scope: Scope) {
        // The parent's modules go in first, then SearchAddressModule, before the presenter is
        // looked up.
        super.installModules(scope)
        scope.installModules(SearchAddressModule())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.apply {
            if (title.isNullOrBlank().not()) visible() else gone()
        }
        binding.tvTitle.text = title

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.scrollView)
        // The sheet stays hidden until setupBottomSheet runs. Posting to tilStreet defers that
        // until after layout, so the measured heights are real.
        bottomSheetBehavior.state = STATE_HIDDEN
        binding.tilStreet.post {
            setupBottomSheet(bottomSheetBehavior)
        }
        // Taps on the overlay above the street field go to the presenter instead of editing the
        // text, with double clicks filtered.
        binding.viewStreetOverlay.setPreventDoubleClickListener {
            presenter.onAddressClicked()
        }
        binding.containerBottomSheet.setOnClickListener {
            setBottomSheetState(true)
        }
        binding.mapView.setOnClickListener {
            setBottomSheetState(false)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnSave.setOnClickListener {
            presenter.onDoneClicked()
        }

        // Setup insets
        setupInsets()
    }

    override fun setAddress(address: String) {
        binding.etStreet.setText(address)
    }

    /**
     * While progress shows, the text and hint turn transparent so only the progress bar is seen.
     * In restore state, colours and the progress bar are set at once. Otherwise AnimationHelper
     * animates the same change.
     */
    override fun showStreetProgress(show: Boolean) {
        val colorText =
            if (show) android.R.color.transparent else R.color.color_dark
        val colorHint =
            if (show) android.R.color.transparent else R.color.color_gray
        if (presenter.isInRestoreState(this)) {
            binding.etStreet.setTextColor(
                ContextCompat.getColor(requireContext(), colorText)
            )
            binding.tilStreet.setHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), colorHint)
                )
            )
            if (show) binding.pbStreet.visible() else binding.pbStreet.gone()
        } else {
            AnimationHelper.animateTextInputLayoutWithProgress(
                show, binding.tilStreet, binding.etStreet, binding.pbStreet
            )
        }
    }

    override fun expandSheet() {
        setBottomSheetState(true)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun updateMarkerState(idle: Boolean) {
        // Two calls with idle = false in a row: the first lifts the marker and sets markerMoving;
        // the second returns here.
        if (markerMoving == idle.not()) return
        markerMoving = idle.not()
        // Lifts the marker 25 px while the map moves and drops it back at idle, over 50 ms.
        binding.ivMarker.animate()
            .translationY(if (idle) 0f else -25f)
            .setDuration(50)
            .start()
    }

    override fun setBottomSheetState(visible: Boolean) {
        // Reads the same behavior from the layout params. The state set here is only ever expanded
        // or collapsed.
        val behavior =
            (binding.scrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        behavior.state = if (visible) STATE_EXPANDED else STATE_COLLAPSED
    }

    override fun showCreateProgress(show: Boolean) {
        // The save button is disabled while the create progress shows.
        binding.btnSave.isEnabled = show.not()
        if (show) binding.pbAddressSave.visible() else binding.pbAddressSave.gone()
    }

    fun setupInsets() {
        binding.toolbar.addSystemTopPadding()
        // If the autocomplete dialog fragment has a view, the insets go to it and the padding is
        // left alone. Otherwise the bottom padding is the initial padding plus the keyboard inset,
        // plus the navigation bar inset only when the keyboard is hidden. For example, with
        // initial 0 and a visible 800 px keyboard the padding is 800; with the keyboard hidden and
        // a 48 px bar it is 48.
        binding.containerBottomSheet.doOnApplyWindowInsets { v, insets, initialPadding ->
            val addressFragment =
                childFragmentManager.findFragmentByTag("AddressAutocompleteDialogFragment")
            val insetsApplied = addressFragment?.view?.let { ViewCompat.dispatchApplyWindowInsets(it, insets) }

            if (insetsApplied == null) {
                val paddingFromIme = initialPadding.bottom +
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val paddingFromNavigationBar = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    null
                } else {
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                v.updatePadding(
                    bottom = paddingFromIme + (paddingFromNavigationBar ?: 0)
                )
            }
            // The insets are returned unconsumed.
            insets
        }
    }

    private fun setupBottomSheet(behavior: BottomSheetBehavior<*>) {
        behavior.peekHeight = getSheetPeekHeight()
        // Turning off hiding after the first state change means the sheet can't return to the
        // hidden state set in onViewCreated.
        behavior.isHideable = false
        behavior.state = STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When collapsed, the keyboard is dismissed and the save button becomes invisible,
                // keeping its layout space. Every other state shows it again.
                if (newState == STATE_COLLAPSED) {
                    activity?.currentFocus?.hideKeyboard()
                    binding.btnSave.invisible()
                } else {
                    binding.btnSave.visible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The button fades with the drag: 0 at collapsed, 1 at expanded.
                binding.btnSave.alpha = slideOffset
            }
        })

        // Set map container padding
        val spaceBtwnMapAndInput = resources.getDimensionPixelOffset(R.dimen._24dp)
        // Pads the map container by the sheet's collapsed content plus a 24dp gap, so the map area
        // sits above the street field.
        binding.containerMap.updatePadding(
            bottom = binding.tilStreet.measuredHeight +
                    binding.tvTitle.measuredHeight + spaceBtwnMapAndInput
        )
    }
}
