/*
 * Shows a map with a bottom sheet holding the street, entrance, floor and apartment fields and a
 * private-house checkbox, and passes clicks and typed values to a presenter taken from the
 * injection scope, which in turn drives the view through the setter and progress methods. On view
 * creation the sheet starts hidden, and a posted task sets its peek height and expands it once the
 * street field has been measured. The three short fields sit in one row or in a column, depending
 * on whether their required hints fit the available width. Window insets pad the sheet bottom for
 * the keyboard or navigation bar unless the autocomplete dialog fragment has a view to take them.
 * A private flag keeps the map marker from repeating its lift animation.
 */
package co.jalrovex.tokyo.delivery_address.ui.newaddress

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.databinding.FragmentEditDeliveryAddressBinding
import co.jalrovex.tokyo.delivery_address.di.module.SearchAddressModule
import co.jalrovex.tokyo.delivery_address.presentation.newaddress.NewDeliveryAddressPresenter
import co.jalrovex.tokyo.delivery_address.presentation.newaddress.NewDeliveryAddressView
import co.jalrovex.tokyo.delivery_address.ui.AnimationHelper
import co.jalrovex.tokyo.delivery_address.ui.BaseSearchAddressFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.dpToPx
import co.jalrovex.tokyo.resources.hideKeyboard
import co.jalrovex.tokyo.resources.paintSubstring
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.resources.updatePadding
import co.jalrovex.tokyo.utils.getScreenSize

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.mapview.MapView

import moxy.ktx.moxyPresenter

import toothpick.Scope

/**
 * Implements NewDeliveryAddressView itself, so the presenter's view commands arrive at the
 * overrides below.
 */
internal class NewDeliveryAddressFragment : BaseSearchAddressFragment<FragmentEditDeliveryAddressBinding, NewDeliveryAddressView>(R.layout.fragment_edit_delivery_address), NewDeliveryAddressView {

    override val bindingProvider = FragmentEditDeliveryAddressBinding::bind

    companion object {
        fun newInstance(): NewDeliveryAddressFragment {
            return NewDeliveryAddressFragment()
        }
    }

    override val mapView: MapView
        get() = binding.mapView

    /**
     * Resolved from the injection scope instead of being constructed here, while moxyPresenter
     * binds it to the Moxy delegate's lifecycle.
     */
    override val presenter: NewDeliveryAddressPresenter by moxyPresenter {
        scope.getInstance(NewDeliveryAddressPresenter::class.java)
    }

    /**
     * Super runs first so the base modules stay installed, and SearchAddressModule is added on top
     * of them.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(
            SearchAddressModule()
        )
    }

    /**
     * The casts require scrollView to be a direct child of a CoordinatorLayout with a
     * BottomSheetBehavior, or they throw. Only expanded and collapsed are set here, never hidden.
     */
    override fun setBottomSheetState(visible: Boolean) {
        val params = binding.scrollView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<*>
        behavior.state = if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun setAddress(address: String) {
        binding.etStreet.setText(address)
    }

    /**
     * When the presenter reports this view as restoring, colors and progress are applied at once
     * so no animation replays. Otherwise the change is animated. Transparent text and hint keep
     * the value hidden behind the progress bar.
     */
    override fun showStreetProgress(show: Boolean) {
        val textColorResId = if (show) android.R.color.transparent else R.color.color_dark
        val hintColorResId = if (show) android.R.color.transparent else R.color.color_gray
        if (presenter.isInRestoreState(this)) {
            binding.etStreet.setTextColor(ContextCompat.getColor(requireContext(), textColorResId))
            binding.tilStreet.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), hintColorResId)))
            if (show) binding.pbStreet.visible() else binding.pbStreet.gone()
        } else {
            AnimationHelper.animateTextInputLayoutWithProgress(show, binding.tilStreet, binding.etStreet, binding.pbStreet)
        }
    }

    override fun expandSheet() {
        setBottomSheetState(true)
    }

    /**
     * Save stays disabled while the request runs, so a second tap cannot submit again.
     */
    override fun showCreateProgress(show: Boolean) {
        binding.btnSave.isEnabled = !show
        if (show) {
            binding.pbAddressSave.visible()
        } else {
            binding.pbAddressSave.gone()
        }
    }

    override fun setEntrance(entrance: String) {
        binding.etEntrance.setText(entrance)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden at first so the sheet is not shown at a wrong height before its content is
        // measured.
        val behavior = BottomSheetBehavior.from(binding.scrollView)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Posting defers setup until after layout, when tilStreet.measuredHeight is no longer
        // zero.
        binding.tilStreet.post { setupBottomSheet(behavior) }

        // Clicks on the overlay above the street field go to the presenter, with the keyboard
        // hidden first.
        binding.viewStreetOverlay.setPreventDoubleClickListener {
            hideKeyboard()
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
        binding.toolbar.addSystemTopPadding()

        binding.containerBottomSheet.doOnApplyWindowInsets { v, insets, initialPadding ->
            // An open autocomplete dialog takes the insets instead of the bottom sheet
            val dialogInsets = childFragmentManager.findFragmentByTag("AddressAutocompleteDialogFragment")
                ?.view?.let { view -> ViewCompat.dispatchApplyWindowInsets(view, insets) }
            // With a dialog view present its result is non-null and the sheet is left alone.
            // Otherwise, with a bottom initial padding of 16, a visible keyboard of 300 gives 316,
            // while a hidden keyboard (IME bottom 0) and a navigation bar of 48 give 64. The
            // navigation bar is added only without the keyboard, since the IME inset already spans
            // it.
            if (dialogInsets == null) {
                var bottom = initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    bottom += insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                v.updatePadding(bottom = bottom)
            }
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }

        binding.btnSave.setOnClickListener {
            hideKeyboard()
            // Raw strings are passed, possibly empty, so any check of required fields is left to
            // the presenter.
            presenter.onSaveClicked(
                entrance = binding.etEntrance.text.toString(),
                floor = binding.etFloor.text.toString(),
                apartment = binding.etApartment.text.toString(),
                isPrivateHouse = binding.cbPrivateHouse.isChecked
            )
        }

        // Hints are applied for the current checkbox state first, because the listener fires only
        // on later changes.
        updateHints(binding.cbPrivateHouse.isChecked)
        binding.cbPrivateHouse.setOnCheckedChangeListener { _, isChecked ->
            updateHints(isPrivateHouse = isChecked)
        }
        // The choice between row and column is made once, when the view is created.
        updateAddressFieldsLayout()
    }

    private fun updateAddressFieldsLayout() {
        val screenWidth = getAvailableScreenWidth()
        val requiredWidth = measureRequiredWidthForHints()

        // Example at density 3: available 936 px and required 942 px gives the column layout, and
        // any required width up to 936 keeps the row.
        if (requiredWidth > screenWidth) {
            placeViewsInColumn()
        } else {
            placeViewsInRow()
        }
    }

    /**
     * Porch starts at the parent, apartment ends at the parent and floor sits between them. Outer
     * margins are 24dp, inner margins are 8dp (24/3) and the top margin is 8dp (16/2).
     */
    private fun placeViewsInRow() {
        val padding16 = 16.dpToPx.toInt()
        val padding24 = 24.dpToPx.toInt()

        binding.tilPorch.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.tilStreet.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = binding.tilFloor.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            updateMargin(start = padding24, top = padding16 / 2, end = padding24 / 3, bottom = 0)
        }
        binding.tilFloor.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.tilStreet.id
                startToEnd = binding.tilPorch.id
                endToStart = binding.tilApartment.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET

            }
            updateMargin(top = padding16 / 2)
        }
        binding.tilApartment.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.tilStreet.id
                startToEnd = binding.tilFloor.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            }
            updateMargin(start = padding24 / 3, end = padding24, top = padding16 / 2, bottom = 0)
        }

        // The container is relaid so the changed constraints and margins take effect.
        binding.containerBottomSheet.requestLayout()
    }

    /**
     * Each field is stacked under the one before it, spanning the parent with 24dp side margins
     * and a 16dp top margin. Stale horizontal chain links are cleared so the row layout cannot
     * pull on them.
     */
    private fun placeViewsInColumn() {
        val padding16 = 16.dpToPx.toInt()
        val padding24 = 24.dpToPx.toInt()

        fun setupViews() {
            binding.tilPorch.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = binding.tilStreet.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
                updateMargin(start = padding24, end = padding24, top = padding16, bottom = 0)
            }
            binding.tilFloor.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = binding.tilPorch.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET

                }
                updateMargin(start = padding24, end = padding24, top = padding16, bottom = 0)
            }
            binding.tilApartment.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = binding.tilFloor.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET

                }
                updateMargin(start = padding24, end = padding24, top = padding16, bottom = 0)
            }
        }
        setupViews()

        binding.containerBottomSheet.requestLayout()
    }

    /**
     * Screen width minus the container's side margins and padding and a fixed 48dp. For example, a
     * 1080 px screen with no margin or padding at density 3 leaves 1080 − 144 = 936.
     */
    private fun getAvailableScreenWidth(): Int {
        val screenWidth = requireContext().getScreenSize().x
        val containerMargins = (binding.containerBottomSheet.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin + it.rightMargin
        } ?: 0

        val containerPadding = binding.containerBottomSheet.paddingLeft + binding.containerBottomSheet.paddingRight
        val scrollPadding = 48.dpToPx.toInt()

        return screenWidth - containerMargins - containerPadding - scrollPadding
    }

    /**
     * Sums the side paddings of the three fields, adds three times the widest required hint and
     * adds 16dp. For example, paddings of 3 × 48 = 144, a widest hint of 250 and 48 px for 16dp
     * give 942.
     */
    private fun measureRequiredWidthForHints(): Float {
        val paddingH = listOf(binding.etApartment, binding.etFloor, binding.etEntrance).sumOf {
            it.paddingLeft + it.paddingRight
        }

        return paddingH + maxOf(
            binding.etApartment.paint.measureText(getString(R.string.hint_edit_address_apartment_required)),
            binding.etFloor.paint.measureText(getString(R.string.hint_edit_address_floor_required)),
            binding.etEntrance.paint.measureText(getString(R.string.hint_edit_address_porch_required))
        ) * 3 + 8.dpToPx * 2
    }

    /**
     * Peek height covers the scroll view's top padding, the street field, 32 + 24 of margins and
     * the navigation bar, so a collapsed sheet still shows the street field. isHideable is turned
     * off after the initial hidden state, so users cannot hide the sheet again.
     */
    private fun setupBottomSheet(behavior: BottomSheetBehavior<*>) {
        val margin32 = resources.getDimensionPixelOffset(R.dimen._32dp)
        val margin24 = resources.getDimensionPixelOffset(R.dimen._24dp)
        val containerTopPadding = binding.scrollView.paddingTop + binding.tilStreet.measuredHeight + margin32 + margin24

        val navigationBarHeight = ViewCompat.getRootWindowInsets(requireView())
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        behavior.peekHeight = containerTopPadding + navigationBarHeight
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides the keyboard and the collapsing group. Every
                // other state, dragging included, shows the group.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity?.currentFocus?.hideKeyboard()
                    binding.groupCollapsingViews.invisible()
                } else {
                    binding.groupCollapsingViews.visible()
                }
            }

            // slideOffset runs from 0 when collapsed to 1 when expanded, so the fields below the
            // street fade out as the sheet collapses.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.run {
                    tilPorch.alpha = slideOffset
                    tilFloor.alpha = slideOffset
                    tilApartment.alpha = slideOffset
                    cbPrivateHouse.alpha = slideOffset
                    btnSave.alpha = slideOffset
                }
            }
        })
        // The map container keeps bottom padding equal to the street field's height plus 24dp, the
        // part that the collapsed sheet covers.
        binding.containerMap.updatePadding(bottom = binding.tilStreet.measuredHeight + margin24)
    }

    /**
     * A private house gets plain hints. Otherwise the required variants are used, with their "*"
     * painted in the primary color.
     */
    private fun updateHints(isPrivateHouse: Boolean) = binding.run {
        if (isPrivateHouse) {
            tilPorch.setHint(R.string.hint_edit_address_porch)
            tilFloor.setHint(R.string.hint_edit_address_floor)
            tilApartment.setHint(R.string.hint_edit_address_apartment)
        } else {
            val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
            tilPorch.hint = getString(R.string.hint_edit_address_porch_required).paintSubstring(color, "*")
            tilFloor.hint = getString(R.string.hint_edit_address_floor_required).paintSubstring(color, "*")
            tilApartment.hint = getString(R.string.hint_edit_address_apartment_required).paintSubstring(color, "*")
        }
    }

    /**
     * True while the marker is lifted, that is, after a non-idle update and before the next idle
     * one.
     */
    private var markerMoving: Boolean = false

    override fun updateMarkerState(idle: Boolean) {
        // Repeated calls with the same state return early. For example, idle = false while
        // markerMoving is already true returns without restarting the animation.
        if (markerMoving == idle.not()) return

        markerMoving = idle.not()
        // The marker rises 25 px over 50 ms while the map moves and drops back to 0 when idle.
        binding.ivMarker.animate().translationY(if (idle) 0f else -25f).setDuration(50L).start()
    }
}
