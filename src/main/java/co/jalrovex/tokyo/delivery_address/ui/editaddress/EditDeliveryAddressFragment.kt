/*
 * Edits one saved delivery address over a map, with a bottom sheet below it that holds the street
 * field, the entrance, floor and apartment fields, a private-house checkbox and a save button. The
 * address id comes from the fragment arguments and is bound into the DI scope, so the presenter
 * built from that scope can load and save that address. The fragment forwards clicks and field
 * values to the presenter, and the presenter drives the view through setters, progress toggles and
 * bottom sheet state. On creation the entrance, floor and apartment fields are placed in one row
 * or one column, depending on whether their hints fit across the screen.
 */
package co.jalrovex.tokyo.delivery_address.ui.editaddress

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.ui.blocked
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.databinding.FragmentEditDeliveryAddressBinding
import co.jalrovex.tokyo.delivery_address.di.module.SearchAddressModule
import co.jalrovex.tokyo.delivery_address.presentation.editaddress.EditDeliveryAddressPresenter
import co.jalrovex.tokyo.delivery_address.presentation.editaddress.EditDeliveryAddressView
import co.jalrovex.tokyo.delivery_address.ui.AnimationHelper
import co.jalrovex.tokyo.delivery_address.ui.BaseSearchAddressFragment
import co.jalrovex.tokyo.resources.ProgressDialog
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.getDpToPx
import co.jalrovex.tokyo.resources.hideKeyboard
import co.jalrovex.tokyo.resources.paintSubstring
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.resources.updatePadding
import co.jalrovex.tokyo.utils.getScreenSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.yandex.mapkit.mapview.MapView
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

class EditDeliveryAddressFragment :
    BaseSearchAddressFragment<FragmentEditDeliveryAddressBinding, EditDeliveryAddressView>(R.layout.fragment_edit_delivery_address),
    EditDeliveryAddressView {

    companion object {
        private const val EXTRA_ADDRESS_ID = "address_id"

        /**
         * The id is only stored in the arguments here. addressId reads it lazily later, so it is
         * still there after the fragment is recreated.
         */
        fun newInstance(addressId: Long): EditDeliveryAddressFragment =
            EditDeliveryAddressFragment().apply {
                arguments = bundleOf(EXTRA_ADDRESS_ID to addressId)
            }
    }

    override val bindingProvider: (View) -> FragmentEditDeliveryAddressBinding
        get() = FragmentEditDeliveryAddressBinding::bind

    override val mapView: MapView get() = binding.mapView

    /**
     * requireArguments throws if the fragment was built without newInstance. Once arguments exist,
     * getLong gives 0 when the key is missing.
     */
    private val addressId: Long by lazy {
        requireArguments().getLong(EXTRA_ADDRESS_ID)
    }

    /**
     * The item is looked up in the toolbar menu on every access, so it only resolves once
     * setupMenu has inflated the menu.
     */
    private val btnRemove: MenuItem
        get() = binding.toolbar.menu.findItem(R.id.action_remove)

    /**
     * The presenter comes from the scope, so installModules must already have bound the
     * PrimitiveWrapper that carries the id.
     */
    override val presenter: EditDeliveryAddressPresenter by moxyPresenter {
        scope.getInstance(EditDeliveryAddressPresenter::class.java)
    }

    override fun providerOverlayProgressDialog(): DialogFragment = ProgressDialog()

    /**
     * Reading addressId here forces the lazy argument lookup. The presenter's scope then receives
     * the id wrapped in PrimitiveWrapper.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(
            SearchAddressModule(),
            module {
                bind(PrimitiveWrapper::class.java)
                    .toInstance(PrimitiveWrapper(addressId))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts hidden because its peek height depends on measured view sizes that are
        // not known yet.
        val bottomSheet = BottomSheetBehavior.from(binding.scrollView).apply {
            state = STATE_HIDDEN
        }

        // Posting delays setup until after layout, so tilStreet.measuredHeight is no longer 0 when
        // the peek height is computed.
        binding.tilStreet.post {
            setupBottomSheet(bottomSheet)
        }

        // The street text is never typed into directly. Tapping the overlay closes the keyboard
        // and hands address selection to the presenter.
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
        // Insets go to the autocomplete dialog while it is shown, otherwise they pad the sheet
        binding.containerBottomSheet.doOnApplyWindowInsets { v, insets, initialPadding ->
            val addressAutocompleteDialogFragment =
                childFragmentManager.findFragmentByTag("AddressAutocompleteDialogFragment")
            // If the autocomplete dialog is showing, the insets are passed to its view. Otherwise
            // they become bottom padding on the sheet. For example, with initial padding 0, an IME
            // inset of 300 and a navigation bar of 48, the padding is 300 while the keyboard is
            // open and 48 when it is closed. The navigation bar is only added when the keyboard is
            // hidden, because the IME inset is measured from the screen bottom and already spans
            // that bar.
            addressAutocompleteDialogFragment?.view?.let { fragmentView ->
                ViewCompat.dispatchApplyWindowInsets(fragmentView, insets)
            } ?: run {
                v.updatePadding(
                    bottom = initialPadding.bottom
                            + insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                            + (insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                        .takeIf { !insets.isVisible(WindowInsetsCompat.Type.ime()) }?.bottom ?: 0)
                )
            }
            // The insets are returned unconsumed, so other listeners still receive them.
            insets
        }

        binding.btnSave.setOnClickListener {
            hideKeyboard()
            // The field values are read at the moment of the click and passed unchanged to the
            // presenter.
            presenter.onSaveClicked(
                binding.etEntrance.text.toString(),
                binding.etFloor.text.toString(),
                binding.etApartment.text.toString(),
                binding.cbPrivateHouse.isChecked
            )
        }

        // The hints are applied once for the current checkbox state, because the listener below
        // only fires on later changes.
        updateHints(binding.cbPrivateHouse.isChecked)
        binding.cbPrivateHouse.setOnCheckedChangeListener { _, isChecked ->
            updateHints(isChecked)
        }

        setupMenu()

        updateAddressFieldsLayout()
    }

    /**
     * The behavior is read from the layout params rather than from the local in onViewCreated, so
     * the presenter can call this at any time. Only expanded and collapsed are set here.
     */
    override fun setBottomSheetState(visible: Boolean) {
        val behavior =
            (binding.scrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        behavior.state = if (visible) {
            STATE_EXPANDED
        } else {
            STATE_COLLAPSED
        }
    }

    override fun setAddress(address: String) {
        binding.etStreet.setText(address)
    }

    /**
     * While loading, the text and hint turn transparent so that only the progress bar shows in the
     * field. During presenter state restore the change is applied at once; otherwise it is
     * animated.
     */
    override fun showStreetProgress(show: Boolean) {
        val streetColor = if (show) android.R.color.transparent else R.color.color_dark
        val hintColor = if (show) android.R.color.transparent else R.color.color_gray
        if (presenter.isInRestoreState(this)) {
            binding.etStreet.setTextColor(ContextCompat.getColor(requireContext(), streetColor))
            binding.tilStreet.setHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        hintColor
                    )
                )
            )
            if (show) {
                binding.pbStreet.visible()
            } else {
                binding.pbStreet.gone()
            }
        } else {
            AnimationHelper.animateTextInputLayoutWithProgress(
                show,
                binding.tilStreet,
                binding.etStreet,
                binding.pbStreet,
            )
        }
    }

    override fun expandSheet() {
        setBottomSheetState(true)
    }

    /**
     * Blocks the sheet and disables removal while a save is running, so a delete cannot start
     * during the save.
     */
    override fun showCreateProgress(show: Boolean) {
        binding.containerBottomSheet.blocked(show)
        btnRemove.isEnabled = !show
        if (show) {
            binding.pbAddressSave.visible()
        } else {
            binding.pbAddressSave.gone()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Remembers the last marker state, so repeated calls with the same idle value return early.
     * For example, two calls with idle=false start the lift animation only once.
     */
    private var markerMoving: Boolean = false
    override fun updateMarkerState(idle: Boolean) {
        if (markerMoving == idle.not()) return
        markerMoving = idle.not()
        // When moving, the marker is raised 25 pixels over 50 ms, and it drops back to 0 when
        // idle.
        val translationY = if (idle) {
            0f
        } else {
            -25f
        }
        binding.ivMarker.animate()
            .translationY(
                translationY
            )
            .setDuration(50)
            .start()
    }

    override fun setAdditionalInfo(info: String) {
        //no-op
    }

    override fun setEntrance(entrance: String) {
        binding.etEntrance.setText(entrance)
    }

    override fun setFloor(floor: String) {
        binding.etFloor.setText(floor)
    }

    override fun setApartment(apartment: String) {
        binding.etApartment.setText(apartment)
    }

    override fun setPrivateHouse(isPrivateHouse: Boolean) {
        binding.cbPrivateHouse.isChecked = isPrivateHouse
    }

    /**
     * A delete shows the overlay dialog from providerOverlayProgressDialog and disables the remove
     * item until it ends.
     */
    override fun showDeleteProgress(show: Boolean) {
        btnRemove.isEnabled = !show
        showOverlayProgress(show)
    }

    /**
     * The row layout is used only when three hints plus paddings fit in the available width.
     * Otherwise the fields are stacked.
     */
    private fun updateAddressFieldsLayout() {
        val screenWidth: Int = getAvailableScreenWidth()
        val requiredWidth = measureRequiredWidthForHints()
        if (requiredWidth > screenWidth) {
            placeViewsInColumn()
        } else {
            placeViewsInRow()
        }
    }

    /**
     * With 16 dp and 24 dp, singleMargin is 8 dp and smallMargin is also 8 dp (24 / 3). The outer
     * fields get the 24 dp margin on their screen-edge side.
     */
    private fun placeViewsInRow() {
        val margin = getDpToPx(16).toInt()
        val bigMargin = getDpToPx(24).toInt()
        val singleMargin = margin / 2
        val smallMargin = bigMargin / 3

        // Each placement sets UNSET on the constraints the other placement uses, so switching
        // between them leaves no stale constraints. Porch, floor and apartment form a horizontal
        // chain under the street field.
        binding.tilPorch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilStreet.id
            startToStart = PARENT_ID
            endToStart = binding.tilFloor.id
            endToEnd = UNSET
            topToTop = UNSET
        }
        binding.tilPorch.updateMargin(bigMargin, singleMargin, smallMargin, 0)

        binding.tilFloor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilStreet.id
            startToEnd = binding.tilPorch.id
            endToStart = binding.tilApartment.id
            endToEnd = UNSET
            topToTop = UNSET
        }
        binding.tilFloor.updateMargin(top = singleMargin)

        binding.tilApartment.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilStreet.id
            startToEnd = binding.tilFloor.id
            endToEnd = PARENT_ID
            topToTop = UNSET
        }
        binding.tilApartment.updateMargin(smallMargin, singleMargin, bigMargin, 0)
        binding.containerBottomSheet.requestLayout()
    }

    /**
     * Each field is anchored below the one before it (street, porch, floor, apartment) and spans
     * the full parent width.
     */
    private fun placeViewsInColumn() {
        val bigMargin = getDpToPx(24).toInt()
        val smallMargin = getDpToPx(16).toInt()

        binding.tilPorch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilStreet.id
            startToStart = PARENT_ID
            startToEnd = UNSET
            endToEnd = PARENT_ID
            endToStart = UNSET
            topToTop = UNSET
        }
        binding.tilPorch.updateMargin(bigMargin, smallMargin, bigMargin, 0)

        binding.tilFloor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilPorch.id
            startToStart = PARENT_ID
            startToEnd = UNSET
            endToEnd = PARENT_ID
            endToStart = UNSET
            topToTop = UNSET
        }
        binding.tilFloor.updateMargin(bigMargin, smallMargin, bigMargin, 0)

        binding.tilApartment.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilFloor.id
            startToStart = PARENT_ID
            startToEnd = UNSET
            endToEnd = PARENT_ID
            endToStart = UNSET
            topToTop = UNSET
        }
        binding.tilApartment.updateMargin(bigMargin, smallMargin, bigMargin, 0)
        binding.containerBottomSheet.requestLayout()
    }

    /**
     * Screen width minus the sheet container's horizontal margins and padding, minus another 48
     * dp. For example, 1080 px with no margins, 32 px of padding and 48 dp = 144 px gives 904 px.
     */
    private fun getAvailableScreenWidth(): Int {
        val screenWidth = requireContext().getScreenSize().x
        val totalMargin = binding.containerBottomSheet.let {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        }

        val totalPadding = binding.containerBottomSheet.let { view ->
            view.paddingLeft + view.paddingRight
        }

        val extraPadding = getDpToPx(48).toInt()
        return screenWidth - totalMargin - totalPadding - extraPadding
    }

    /**
     * Measures the required-field hint texts, the ones that carry the star. It sums the horizontal
     * padding of all three edit texts, adds three times the widest hint, then adds 16 dp. For
     * example, with paddings totalling 144 px, a widest hint of 200 px and 8 dp = 24 px, the
     * result is 144 + 600 + 48 = 792 px.
     */
    private fun measureRequiredWidthForHints(): Float {
        val paddingHor =
            listOf(binding.etApartment, binding.etFloor, binding.etEntrance).sumOf { editText ->
                editText.paddingLeft + editText.paddingRight
            }

        val hintApartment = getString(R.string.hint_edit_address_apartment_required)
        val hintFloor = getString(R.string.hint_edit_address_floor_required)
        val hintEntrance = getString(R.string.hint_edit_address_porch_required)

        val maxHintWidth = maxOf(
            binding.etApartment.paint.measureText(hintApartment),
            binding.etFloor.paint.measureText(hintFloor),
            binding.etEntrance.paint.measureText(hintEntrance)
        )
        return paddingHor + maxHintWidth * 3 + getDpToPx(8) * 2
    }

    /**
     * For a private house the plain hints are used. Otherwise the required hints are used, with
     * their "*" painted in the primary color.
     */
    private fun updateHints(isPrivateHouse: Boolean) {
        if (isPrivateHouse) {
            binding.tilPorch.setHint(R.string.hint_edit_address_porch)
            binding.tilFloor.setHint(R.string.hint_edit_address_floor)
            binding.tilApartment.setHint(R.string.hint_edit_address_apartment)
        } else {
            val starColor = ContextCompat.getColor(requireContext(), R.color.color_primary)
            binding.tilPorch.hint =
                getString(R.string.hint_edit_address_porch_required).paintSubstring(starColor, "*")
            binding.tilFloor.hint =
                getString(R.string.hint_edit_address_floor_required).paintSubstring(starColor, "*")
            binding.tilApartment.hint =
                getString(R.string.hint_edit_address_apartment_required).paintSubstring(
                    starColor,
                    "*"
                )
        }
    }

    /**
     * Must run before btnRemove is first used, since that getter finds the item in this inflated
     * menu.
     */
    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.delete)
        btnRemove.setOnMenuItemClickListener {
            presenter.onRemoveClicked()
            true
        }
    }

    /**
     * peekHeight is the scroll view's top padding + the street field height + the _32dp and _24dp
     * dimensions + the navigation bar inset. For example, 0 + 150 + 96 + 72 + 48 = 366 px. After
     * this the sheet can no longer be hidden and opens expanded.
     */
    private fun setupBottomSheet(bottomSheet: BottomSheetBehavior<*>) {
        val bottomSheetPadding = resources.getDimensionPixelOffset(R.dimen._32dp)
        val bottomSpace = resources.getDimensionPixelOffset(R.dimen._24dp)
        val bottomSheetPeekHeight =
            binding.scrollView.paddingTop + binding.tilStreet.measuredHeight + bottomSheetPadding + bottomSpace
        val bottomInset =
            ViewCompat.getRootWindowInsets(requireView())
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        bottomSheet.apply {
            peekHeight = bottomSheetPeekHeight + bottomInset
            isHideable = false
            state = STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsing closes the keyboard and hides the collapsing group, since only
                    // the street field stays in view. Any other state shows the group again.
                    when (newState) {
                        STATE_COLLAPSED -> {
                            activity?.currentFocus?.hideKeyboard()
                            binding.groupCollapsingViews.invisible()
                        }

                        else -> binding.groupCollapsingViews.visible()
                    }
                }

                // slideOffset runs from 0 when collapsed to 1 when expanded, so these views fade
                // in as the sheet opens.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.tilPorch.alpha = slideOffset
                    binding.tilFloor.alpha = slideOffset
                    binding.tilApartment.alpha = slideOffset
                    binding.btnSave.alpha = slideOffset
                }
            })
        }
        // Pads the map bottom by the street field plus spacing, so map content sits above the part
        // of the sheet that stays on screen.
        binding.containerMap.updatePadding(bottom = binding.tilStreet.measuredHeight + bottomSpace)
    }
}
