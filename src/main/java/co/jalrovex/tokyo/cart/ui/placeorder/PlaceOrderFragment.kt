/*
 * Renders the place-order screen and relays user edits to PlaceOrderPresenter, which decides the
 * state and calls back through the PlaceOrderView methods. The click, checkbox, switch and text
 * listeners wired in onViewCreated push input to the presenter. The presenter answers with render
 * calls that switch between the delivery and pickup layouts, the loading, content and error
 * screens, the order-total block, the bonus-points slider and the chopsticks control. Writes
 * coming from the presenter are kept from echoing back: the name and email watchers are detached
 * around setText, checkbox listeners are removed while syncing, and the address and email lambdas
 * are muted by flags that are cleared in onResume and set again in onPause. The address-detail
 * fields are laid out in a row or a column once per view, by comparing measured hint widths with
 * the screen width.
 */
package co.jalrovex.tokyo.cart.ui.placeorder

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.addAfterTextChangedAction
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentPlaceOrderBinding
import co.jalrovex.tokyo.cart.domain.entities.RequiredAddressInfoEntity
import co.jalrovex.tokyo.cart.presentation.models.placeorder.DeliveryAddressModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderCardModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.TotalResultModel
import co.jalrovex.tokyo.cart.presentation.placeorder.PlaceOrderPresenter
import co.jalrovex.tokyo.cart.presentation.placeorder.PlaceOrderView
import co.jalrovex.tokyo.cart.ui.BonusPointsChangeListener
import co.jalrovex.tokyo.cart.ui.placeorder.carselection.CarSelectionDialogFragment
import co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.UnavailablePresentDialogFragment
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.cart_core.ui.stoplist.CartProductsInStopListDialogFragment
import co.jalrovex.tokyo.delivery_address.ui.addressselection.DeliveryAddressSelectionDialogFragment
import co.jalrovex.tokyo.resources.applyGradientColor
import co.jalrovex.tokyo.resources.getDpToPx
import co.jalrovex.tokyo.resources.hideKeyboard
import co.jalrovex.tokyo.resources.paintSubstring
import co.jalrovex.tokyo.resources.showKeyboard
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.utils.formatBonusPoints
import co.jalrovex.tokyo.utils.getScreenSize
import co.jalrovex.tokyo.utils.presentation.DateInputValidator
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlin.math.max
import moxy.ktx.moxyPresenter

/**
 * Implements PlaceOrderView for the presenter, plus the stop-list and unavailable-present dialog
 * callbacks, whose choices it forwards to the presenter unchanged.
 */
class PlaceOrderFragment :
    BaseFragment<FragmentPlaceOrderBinding>(
        R.layout.fragment_place_order
    ),
    PlaceOrderView,
    CartProductsInStopListDialogFragment.StopListDialogCallback,
    UnavailablePresentDialogFragment.Callback {
    /**
     * Mask watcher for the birthday field. It is created in setupTextChangedListeners but attached
     * only by setUserBirthday. It is dropped in onDestroyView because it holds that view's
     * EditText.
     */
    private var birthdayInputListener: TextWatcher? = null

    companion object {
        fun newInstance(): PlaceOrderFragment = PlaceOrderFragment()
    }

    override val bindingProvider: (View) -> FragmentPlaceOrderBinding = FragmentPlaceOrderBinding::bind

    /**
     * Built from the fragment's scope. moxyPresenter ties it to the Moxy delegate rather than to
     * the view, so one presenter serves each recreated view.
     */
    private val presenter by moxyPresenter {
        scope.getInstance(PlaceOrderPresenter::class.java)
    }

    private val messageNotifier by inject<SystemMessageNotifier>()

    /**
     * A single stored watcher instance lets setName detach and reattach exactly this watcher. Name
     * edits have no ignore flag, so each user change reaches the presenter.
     */
    private val nameInputListener by lazy { AfterTextChangedListener(presenter::onNameChanged) }
    /**
     * lazy defers reading emailTextChangeListener, which is declared below and would still be null
     * while the class body initializes in declaration order.
     */
    private val emailInputListener by lazy { AfterTextChangedListener(emailTextChangeListener) }
    private val dateInputValidator by inject<DateInputValidator>()

    /**
     * Both flags start true, so text restored into the fields before the fragment resumes isn't
     * sent as user edits. onResume clears them and onPause sets them again.
     */
    private var ignoreAddressChanges = true
    private var ignoreEmailChanges = true

    /**
     * Reached through emailInputListener. Edits are dropped while ignoreEmailChanges is set.
     */
    private val emailTextChangeListener: (String) -> Unit = { email ->
        if (!ignoreEmailChanges) {
            presenter.onEmailChanged(email)
        }
    }

    /**
     * The three address lambdas and the private-house listener share ignoreAddressChanges, so all
     * four are silent whenever the fragment isn't resumed.
     */
    private val entranceTextChangeListener: (String) -> Unit = { entrance ->
        if (!ignoreAddressChanges) {
            presenter.onEntranceChanged(entrance)
        }
    }

    private val floorTextChangeListener: (String) -> Unit = { floor ->
        if (!ignoreAddressChanges) {
            presenter.onFloorChanged(floor)
        }
    }

    private val apartmentTextChangeListener: (String) -> Unit = { apartment ->
        if (!ignoreAddressChanges) {
            presenter.onApartmentChanged(apartment)
        }
    }

    /**
     * Kept as a field so setAddressAdditionalInfo can detach it around its isChecked write and
     * reattach the same instance.
     */
    private val privateHouseCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, newState ->
            if (!ignoreAddressChanges) {
                presenter.onPrivateHouseCheckboxChanged(newState)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Parks focus on a neutral view so no input field starts focused. The Done handler in
        // setImeOptions also returns focus here.
        binding.viewForFocus.requestFocus()
        binding.containerDeliveryTime.setOnClickListener { presenter.onDeliveryTimeClicked() }
        binding.containerPaymentType.setOnClickListener { presenter.onPaymentTypeClicked() }
        binding.containerSelectedCar.setOnClickListener { presenter.onCarClicked() }
        // The raw type carries no multi-line flag, so the keyboard offers the Done action that
        // setImeOptions assigns rather than a newline key.
        binding.etComment.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
        // Toggles the comment box. Hiding it drops the keyboard first, and showing it opens the
        // keyboard on the field. The button label and icon then follow the new visibility.
        binding.btnAddComment.setOnClickListener {
            if (binding.tilComment.isVisible) {
                binding.etComment.hideKeyboard()
                binding.tilComment.gone()
            } else {
                binding.tilComment.visible()
                binding.etComment.showKeyboard()
            }
            updateCommentButtonState()
        }

        binding.switchButton.setTabSelectionListener { position ->
            presenter.onOrderTypeTabChanged(position)
        }
        binding.cbTakeOrderToCar.setOnCheckedChangeListener { _, isChecked ->
            presenter.onTakeOrderToCarCheckedChanged(isChecked)
        }
        // Sends the new count together with whether chopsticks are wanted, which is the inverse of
        // the no-chopsticks checkbox.
        binding.containerChopsticks.quantityControl.setValueChangeListener {
            presenter.onPersonCountChanged(
                it,
                !binding.containerChopsticks.cbNoChopsticks.isChecked
            )
        }
        binding.cbDontCall.setOnCheckedChangeListener { _, newState ->
            presenter.onDontCallCheckedChanged(newState)
        }
        binding.cbOnlyHouse.setOnCheckedChangeListener(privateHouseCheckedChangeListener)
        // The comment is sent only while its box is visible, so a hidden box sends null even if
        // text was typed earlier. Blank plate, color and model fields are sent as null.
        binding.btnPlaceOrder.setOnClickListener {
            presenter.onPlaceOrderClicked(
                if (binding.tilComment.isVisible) binding.etComment.text.toString() else null,
                if (binding.etPlateNumber.text.toString().isBlank()) null else binding.etPlateNumber.text.toString(),
                if (binding.etColor.text.toString().isBlank()) null else binding.etColor.text.toString(),
                if (binding.etModel.text.toString().isBlank()) null else binding.etModel.text.toString(),
            )
        }
        // The bonus controls start disabled and hidden with zero bounds until the presenter calls
        // setBonusSliderState.
        binding.tvBonusPointsTitle.text =
            getString(R.string.label_place_order_use_bonus_points_without_value)

        binding.tvMinBonusPoints.text = formatBonusPoints(0.0)
        binding.tvMaxBonusPoints.text = formatBonusPoints(0.0)
        binding.sbBonusPoints.isEnabled = false
        binding.groupBonusPointsSeekBar.gone()
        binding.switchBonusPoints.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBonusPointsSwitchChanged(isChecked)
        }
        // Assigned after the listener is attached. CompoundButton calls the listener only on a
        // real change, so the presenter hears this only if the layout started checked.
        binding.switchBonusPoints.isChecked = false

        binding.layoutError.btnRetry.setOnClickListener { presenter.onRetryClicked() }
        // These setup steps run once per view. updateAddressFieldsLayout is private and called
        // only here, so the row or column choice isn't revisited on later state changes.
        updateCommentButtonState()
        setupTextChangedListeners()
        setImeOptions(
            binding.etComment,
            binding.etContactsName,
            binding.etContactsBirthday,
            binding.etContactsEmail
        )
        setupCarCheckbox()
        setupTotalResultFieldNames()
        updateAddressFieldsLayout()
        setupProfileInfoHints()
    }

    override fun onResume() {
        super.onResume()
        // Unmuted only once the fragment is interactive, after view state restoration has already
        // put text back into the fields.
        ignoreAddressChanges = false
        ignoreEmailChanges = false
    }

    override fun onPause() {
        // Muted before super.onPause, so text or checkbox changes made from here until the next
        // onResume are not forwarded.
        ignoreAddressChanges = true
        ignoreEmailChanges = true
        super.onPause()
    }

    /**
     * Only Delivery and Pickup are handled. Any other PlaceOrderModel leaves the screen as it was.
     */
    override fun renderPlaceOrderState(state: PlaceOrderModel) {
        if (state is PlaceOrderModel.Delivery) {
            renderDeliveryState(state)
        } else if (state is PlaceOrderModel.Pickup) {
            renderPickupState(state)
        }
    }

    /**
     * Each of the three screen-state methods shows exactly one of the scroll content, the initial
     * progress bar and the error layout.
     */
    override fun showLoading() {
        binding.containerScroll.gone()
        binding.pbInitialProgress.visible()
        binding.layoutError.root.gone()
    }

    override fun showContent() {
        binding.containerScroll.visible()
        binding.pbInitialProgress.gone()
        binding.layoutError.root.gone()
    }

    override fun showError(error: String) {
        binding.containerScroll.gone()
        binding.pbInitialProgress.gone()
        binding.layoutError.root.visible()
        binding.layoutError.tvErrorMessage.text = error
    }

    override fun showCarPickerModal() {
        CarSelectionDialogFragment.newInstance()
            .show(childFragmentManager, "CarSelectionDialogFragment")
    }

    override fun showDeliveryAddressPickerModal() {
        DeliveryAddressSelectionDialogFragment.newInstance()
            .show(childFragmentManager, "DeliveryAddressSelectionDialogFragment")
    }

    override fun showCreateOrderProgress(show: Boolean) {
        showOverlayProgress(show)
    }

    /**
     * invisible rather than gone keeps the button's space in the layout while the error text is
     * shown.
     */
    override fun showCalculateError(message: String) {
        binding.btnPlaceOrder.invisible()
        binding.tvCalculateError.visible()
        binding.tvCalculateError.text = message
        binding.pbCalculate.gone()
    }

    override fun showCalculateSuccess(totalPrice: String) {
        binding.btnPlaceOrder.visible()
        binding.btnPlaceOrder.isEnabled = true
        binding.btnPlaceOrder.text = getString(R.string.action_place_order, totalPrice)
        binding.tvCalculateError.gone()
        binding.pbCalculate.gone()
    }

    /**
     * The button text is cleared while the spinner shows. isEnabled is left as the last success or
     * error-button call set it.
     */
    override fun showCalculateInProgress() {
        binding.btnPlaceOrder.visible()
        binding.btnPlaceOrder.text = null
        binding.tvCalculateError.gone()
        binding.pbCalculate.visible()
    }

    /**
     * Unlike showCalculateError, the message goes on the disabled button itself and the separate
     * error text is hidden.
     */
    override fun showCalculateErrorButton(message: String) {
        binding.btnPlaceOrder.visible()
        binding.btnPlaceOrder.isEnabled = false
        binding.btnPlaceOrder.text = message
        binding.tvCalculateError.gone()
        binding.pbCalculate.gone()
    }

    /**
     * Row visibility follows the model. An empty discounts list hides both the sum row and the
     * list, and a null bonusPointsToSpend hides the bonus row.
     */
    override fun showTotalResultBlock(resultEntity: TotalResultModel) {
        binding.containerTotalResult.visible()

        binding.containerDiscountsSum.root.isVisible = resultEntity.discounts.isNotEmpty()
        binding.containerDiscounts.isVisible = resultEntity.discounts.isNotEmpty()
        binding.containerBonusPoints.root.isVisible = resultEntity.bonusPointsToSpend != null

        // Reassigned on every call, replacing the previous listener.
        binding.containerDiscountsSum.root.setOnClickListener {
            presenter.onDiscountSumClicked()
        }

        binding.containerOrderSum.tvValue.text = resultEntity.totalPrice
        binding.containerBonusPoints.tvValue.text = resultEntity.bonusPointsToSpend
        binding.containerBonusPoints.tvValue.applyGradientColor()

        // An up chevron marks the list as expanded, a down chevron as collapsed.
        val chevronRes = if (resultEntity.discountsExpanded) {
            R.drawable.ic_chevron_up
        } else {
            R.drawable.ic_chevron_down
        }
        binding.containerDiscountsSum.tvName.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                requireContext(),
                chevronRes
            ), null
        )
        binding.containerDiscountsSum.tvValue.text = resultEntity.discountSum
        binding.containerDiscountsSum.tvValue.applyGradientColor()

        binding.containerDeliveryPrice.tvValue.text = resultEntity.deliveryPrice

        // Collapsing clears both the rows and the tag, so the next expand rebuilds the rows even
        // when the list is the same.
        if (!resultEntity.discountsExpanded) {
            binding.containerDiscounts.removeAllViews()
            binding.containerDiscounts.tag = null
        }

        // The tag holds the discounts already rendered, so the rows are rebuilt only when they change
        if (resultEntity.discountsExpanded &&
            binding.containerDiscounts.tag != resultEntity.discounts
        ) {
            // The != check uses equals, so a list equal to the one shown skips this block. Any
            // change rebuilds every row from scratch.
            binding.containerDiscounts.removeAllViews()
            for (item in resultEntity.discounts) {
                val textView = TextView(context).apply {
                    text = item.discountName
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dark))
                    setTextAppearance(R.style.RegularTextAppearance_16)
                    if (item.gradientColor) {
                        applyGradientColor()
                    }
                    // Every row, the first included, gets a 12dp top margin.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 12.getDpToPx().toInt()
                    }
                }
                binding.containerDiscounts.addView(textView)
            }
            binding.containerDiscounts.tag = resultEntity.discounts
        }
    }

    override fun hideTotalResultBlock() {
        binding.containerTotalResult.gone()
    }

    /**
     * Slider steps are indexes into availableValues, not point amounts. max is the last index, and
     * the title shows availableValues at the current index. Example: five values with progress 7
     * give max 4, progress is clamped to 4, and the title shows the fifth value.
     */
    override fun setBonusSliderState(
        maxPoints: Double,
        availableValues: DoubleArray,
        progress: Int,
        sliderEnabled: Boolean,
        switchEnabled: Boolean
    ) {
        binding.switchBonusPoints.isEnabled = switchEnabled

        binding.sbBonusPoints.isEnabled = sliderEnabled
        binding.groupBonusPointsSeekBar.isVisible = sliderEnabled
        if (sliderEnabled) {
            binding.tvMaxBonusPoints.text = formatBonusPoints(maxPoints)
            binding.sbBonusPoints.max = availableValues.size - 1
            binding.sbBonusPoints.progress = progress
            // Keeps the index inside availableValues before the title reads it.
            if (binding.sbBonusPoints.progress >= binding.sbBonusPoints.max) {
                binding.sbBonusPoints.progress = binding.sbBonusPoints.max
            }

            binding.tvBonusPointsTitle.text =
                getString(
                    R.string.label_place_order_use_bonus_points,
                    formatBonusPoints(
                        availableValues[binding.sbBonusPoints.progress]
                    )
                )

            // A new listener is attached on each call, bound to the latest availableValues. The
            // value it reports goes both to the presenter and into the title.
            binding.sbBonusPoints.setOnSeekBarChangeListener(
                BonusPointsChangeListener(
                    availableValues
                ) {
                    presenter.onBonusPointsChanged(it)
                    binding.tvBonusPointsTitle.text =
                        getString(R.string.label_place_order_use_bonus_points, formatBonusPoints(it))
                }
            )
        } else {
            binding.tvBonusPointsTitle.text =
                getString(R.string.label_place_order_use_bonus_points_without_value)
            // Detached so slider movement no longer reaches the presenter while the slider is
            // disabled.
            binding.sbBonusPoints.setOnSeekBarChangeListener(null)
        }
    }

    override fun setBonusPointsSwitchState(checked: Boolean) {
        binding.switchBonusPoints.isChecked = checked
    }

    /**
     * Moves the slider back to the first step, index 0 of availableValues.
     */
    override fun resetBonusSlider() {
        binding.sbBonusPoints.progress = 0
    }

    /**
     * The quantity and its enabled state come straight from the state. The checkbox is checked
     * exactly when the state is NotSelected.
     */
    override fun setChopsticksState(state: ChopsticksState) {
        val containerChopsticks = binding.containerChopsticks
        containerChopsticks.quantityControl.setQuantity(state.personsCount)
        containerChopsticks.quantityControl.isEnabled = state.canChangeQuantity

        // The listener is removed while syncing, so writing isChecked doesn't call
        // onPersonCountChanged. A new listener is then attached that reads the current quantity at
        // click time.
        containerChopsticks.cbNoChopsticks.setOnCheckedChangeListener(null)
        containerChopsticks.cbNoChopsticks.isChecked = state is ChopsticksState.NotSelected
        containerChopsticks.cbNoChopsticks.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPersonCountChanged(
                binding.containerChopsticks.quantityControl.quantity,
                !isChecked
            )
        }
    }

    override fun setMaxPersonsCount(count: Int) {
        binding.containerChopsticks.quantityControl.setMaxValue(count)
    }

    override fun showStopListDialog(stopList: StopListedCartModel) {
        CartProductsInStopListDialogFragment.newInstance(stopList)
            .show(childFragmentManager, "ProductsInStopListDialogFragment")
    }

    /**
     * showNow adds the dialog synchronously, so a second call right after finds it by tag and
     * doesn't stack a duplicate.
     */
    override fun showUnavailablePresentDialog() {
        if (childFragmentManager.findFragmentByTag("UnavailablePresentDialogFragment") == null) {
            UnavailablePresentDialogFragment.newInstance()
                .showNow(childFragmentManager, "UnavailablePresentDialogFragment")
        }
    }

    override fun onDeleteAndResumeClicked() {
        presenter.onDeleteAndResumeClicked()
    }

    override fun onDeleteAndExitClicked() {
        presenter.onDeleteAndExitClicked()
    }

    /**
     * With all three known, the whole contacts block hides. Otherwise only the missing fields
     * show; e.g. hasName true with the others false shows only birthday and email.
     */
    override fun showUserContacts(hasName: Boolean, hasBirthday: Boolean, hasEmail: Boolean) {
        if (hasName && hasBirthday && hasEmail) {
            binding.containerContacts.gone()
        } else {
            binding.containerContacts.visible()
            binding.tilContactsName.isVisible = !hasName
            binding.tilContactsBirthday.isVisible = !hasBirthday
            binding.tilContactsEmail.isVisible = !hasEmail
        }
    }

    override fun setName(name: String) {
        // Skipped when the text is equal, so the cursor doesn't jump while the user types. The
        // watcher is detached so the presenter isn't told of its own value.
        if (binding.etContactsName.text.toString() != name) {
            binding.etContactsName.removeTextChangedListener(nameInputListener)
            binding.etContactsName.setText(name)
            binding.etContactsName.setSelection(name.length)
            binding.etContactsName.addTextChangedListener(nameInputListener)
        }
    }

    /**
     * Same pattern as setName, for the email watcher. The ignore flag plays no part here because
     * the watcher is detached.
     */
    override fun setUserEmail(email: String) {
        if (binding.etContactsEmail.text.toString() != email) {
            binding.etContactsEmail.removeTextChangedListener(emailInputListener)
            binding.etContactsEmail.setText(email)
            binding.etContactsEmail.setSelection(email.length)
            binding.etContactsEmail.addTextChangedListener(emailInputListener)
        }
    }

    /**
     * Detaches the mask watcher before any setText, so neither mask reformatting nor
     * onBirthdayChanged runs for the presenter's value. Reattaching it afterwards is also the
     * first point where it is attached to the field. While the watcher is null, the text is set
     * without it.
     */
    override fun setUserBirthday(birthday: String) {
        birthdayInputListener?.let {
            binding.etContactsBirthday.removeTextChangedListener(it)
        }
        if (binding.etContactsBirthday.text.toString() != birthday) {
            binding.etContactsBirthday.setText(birthday)
            binding.etContactsBirthday.setSelection(birthday.length)
        }
        birthdayInputListener?.let {
            binding.etContactsBirthday.addTextChangedListener(it)
        }
    }

    /**
     * Each field is written only when its text differs, keeping the cursor in place. The
     * after-text actions stay attached here, so while resumed a change made here reaches the
     * presenter through the change lambdas. While paused, the ignore flag drops it.
     */
    override fun setAddressAdditionalInfo(info: RequiredAddressInfoEntity) {
        if (binding.etEntrance.text.toString() != info.entrance.orEmpty()) {
            binding.etEntrance.setText(info.entrance.orEmpty())
        }
        if (binding.etFloor.text.toString() != info.floor.orEmpty()) {
            binding.etFloor.setText(info.floor.orEmpty())
        }
        if (binding.etApartment.text.toString() != info.apartment.orEmpty()) {
            binding.etApartment.setText(info.apartment.orEmpty())
        }
        // The private-house listener is detached around the check so the presenter isn't called
        // back. The hints then mark entrance, floor and apartment as required only for a
        // non-private house.
        binding.cbOnlyHouse.setOnCheckedChangeListener(null)
        binding.cbOnlyHouse.isChecked = info.privateHouse
        binding.cbOnlyHouse.setOnCheckedChangeListener(privateHouseCheckedChangeListener)
        updateAddressAdditionalInfoHints(!info.privateHouse)
    }

    override fun setBonusPointsDescription(description: String) {
        binding.tvBonusPointsCaption.text = description
    }

    /**
     * The message is posted to the view's queue and skipped if there is no view. The presenter is
     * told either way.
     */
    override fun onPromoRemoved() {
        view?.post {
            messageNotifier.done(getString(R.string.label_promo_deactivated))
        }
        presenter.onPromoRemoved()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The watcher holds the old EditText. A fresh one is built in the next onViewCreated.
     */
    override fun onDestroyView() {
        birthdayInputListener = null
        super.onDestroyView()
    }

    /**
     * The alert line is drawn gray at 75% size. Both spans start at text.length, covering the
     * newline and the additional text. Example: a 10-character label and a 20-character alert give
     * a 31-character string, with spans over 10 to 31.
     */
    private fun setupCarCheckbox() {
        val text = getString(R.string.label_place_order_take_order_to_car)
        val additionalText = getString(R.string.label_place_order_take_order_to_car_alert)
        val string = SpannableString(text + "\n" + additionalText)
        string.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.color_gray)
            ),
            text.length,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            RelativeSizeSpan(0.75f),
            text.length,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.cbTakeOrderToCar.text = string
    }

    private fun setupProfileInfoHints() = with(binding) {}

    /**
     * Required variants get their asterisk painted in the primary color. The plain variants are
     * set by resource id.
     */
    private fun updateAddressAdditionalInfoHints(selectImportant: Boolean) {
        with(binding) {
            if (selectImportant) {
                val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
                tilPorch.hint = getString(R.string.hint_edit_address_porch_required)
                    .paintSubstring(color, "*")
                tilFloor.hint = getString(R.string.hint_edit_address_floor_required)
                    .paintSubstring(color, "*")
                tilApartment.hint = getString(R.string.hint_edit_address_apartment_required)
                    .paintSubstring(color, "*")
            } else {
                tilPorch.setHint(R.string.hint_edit_address_porch)
                tilFloor.setHint(R.string.hint_edit_address_floor)
                tilApartment.setHint(R.string.hint_edit_address_apartment)
            }
        }
    }

    /**
     * Delivery uses tab 0, hides the car block and shows the delivery-price row. Clicking the
     * address row asks the presenter for delivery address selection.
     */
    private fun renderDeliveryState(state: PlaceOrderModel.Delivery) {
        updatePaymentTypeCard(state.paymentType)
        updateTimeCard(state.deliveryTime)
        with(binding) {
            // Written only when it differs, so a render that already matches the tab leaves the
            // switch untouched.
            if (switchButton.selectedTabPosition != 0) {
                switchButton.selectedTabPosition = 0
            }
            containerCar.gone()

            // Setting isChecked calls the dont-call listener when the value changes, which reports
            // it to the presenter.
            cbDontCall.isChecked = state.dontCall
            cbDontCall.isVisible = state.enableDontCallToConfirmOption
            viewDivider2.isVisible = state.enableDontCallToConfirmOption

            containerDeliveryAddress.setOnClickListener {
                presenter.onDeliveryAddressClicked()
            }
            // null asks the user to pick an address. ShortAddress shows the street with the
            // entrance, floor and apartment inputs under a divider. FullAddress shows the street
            // and its details with the inputs hidden.
            when (state.deliveryAddress) {
                null -> {
                    tvDeliveryAddress.setText(R.string.label_place_order_select_address)
                    tvDeliveryAddressAdditionalInfo.gone()
                    viewDeliveryAddressDivider.gone()
                    groupDeliveryAddressInput.gone()
                }
                is DeliveryAddressModel.ShortAddress -> {
                    tvDeliveryAddress.text = state.deliveryAddress?.street
                    tvDeliveryAddressAdditionalInfo.gone()
                    viewDeliveryAddressDivider.visible()
                    groupDeliveryAddressInput.visible()
                }
                is DeliveryAddressModel.FullAddress -> {
                    tvDeliveryAddressAdditionalInfo.visible()
                    viewDeliveryAddressDivider.gone()
                    groupDeliveryAddressInput.gone()

                    tvDeliveryAddress.text = state.deliveryAddress?.street
                    tvDeliveryAddressAdditionalInfo.text =
                        state.deliveryAddress.details
                    // Overrides the visible() above: null or blank details hide the second line.
                    tvDeliveryAddressAdditionalInfo.isVisible =
                        state.deliveryAddress.details.isNullOrBlank().not()
                }
            }
            containerDeliveryPrice.root.visible()
        }
    }

    /**
     * Pickup uses tab 1 and hides both the delivery-price row and the address inputs.
     */
    private fun renderPickupState(state: PlaceOrderModel.Pickup) {
        updatePaymentTypeCard(state.paymentType)
        updateTimeCard(state.pickupTime)
        with(binding) {
            if (switchButton.selectedTabPosition != 1) {
                switchButton.selectedTabPosition = 1
            }

            // The car block shows only when supported. When take-to-car is on, the input group
            // shows while no car is selected, and the selected-car card shows once one is.
            if (state.supportsTakeToCar) {
                containerCar.visible()
                if (state.takeOrderToCar) {
                    cbTakeOrderToCar.isChecked = true
                    spaceCar.visible()
                    groupCarInput.isVisible = state.selectedCar == null
                    containerSelectedCar.isVisible = state.selectedCar != null
                    tvCarName.text = state.selectedCar?.title
                    tvCarDescription.text = state.selectedCar?.description
                    // The description line shows only for a non-blank description; null counts as
                    // blank.
                    tvCarDescription.isVisible = state.selectedCar?.description?.isNotBlank() == true
                } else {
                    cbTakeOrderToCar.isChecked = false
                    containerSelectedCar.gone()
                    groupCarInput.gone()
                    spaceCar.gone()
                }
            } else {
                containerCar.gone()
                cbTakeOrderToCar.isChecked = false
            }

            cbDontCall.isChecked = state.dontCall
            cbDontCall.isVisible = state.enableDontCallToConfirmOption
            viewDivider2.isVisible = state.enableDontCallToConfirmOption

            containerDeliveryAddress.setOnClickListener {
                presenter.onPickupAddressClicked()
            }
            viewDeliveryAddressDivider.gone()
            groupDeliveryAddressInput.gone()
            // A null pickup address shows the select prompt. Otherwise the title and description
            // appear, with the description line made visible in every such case.
            if (state.pickupAddress == null) {
                tvDeliveryAddress.setText(R.string.label_place_order_select_pickup_address)
                tvDeliveryAddressAdditionalInfo.gone()
            } else {
                tvDeliveryAddress.text = state.pickupAddress?.title
                tvDeliveryAddressAdditionalInfo.text = state.pickupAddress?.description
                tvDeliveryAddressAdditionalInfo.visible()
            }
            containerDeliveryPrice.root.gone()
        }
    }

    /**
     * The description line hides for null or blank text, because null?.isBlank() == false
     * evaluates to false.
     */
    private fun updatePaymentTypeCard(paymentType: PlaceOrderCardModel) {
        with(binding) {
            tvPaymentType.text = paymentType.title
            tvPaymentTypeDescription.text = paymentType.description
            tvPaymentTypeDescription.isVisible = paymentType.description?.isBlank() == false
        }
    }

    /**
     * Same visibility rule as the payment card, applied to the time description.
     */
    private fun updateTimeCard(time: PlaceOrderCardModel) {
        with(binding) {
            tvDeliveryTime.text = time.title
            tvDeliveryTimeDescription.text = time.description
            tvDeliveryTimeDescription.isVisible = time.description?.isBlank() == false
        }
    }

    /**
     * The label and icon mirror tilComment visibility, so call this after changing that
     * visibility.
     */
    private fun updateCommentButtonState() {
        with(binding) {
            if (tilComment.isVisible) {
                btnAddComment.setText(R.string.action_place_order_remove_comment)
                btnAddComment.setIconResource(R.drawable.ic_minus_cart_red)
            } else {
                btnAddComment.setText(R.string.action_place_order_add_comment)
                btnAddComment.setIconResource(R.drawable.ic_plus_cart_red)
            }
        }
    }

    /**
     * Each field gets Done. The handler returns true for every action, so every IME action is
     * consumed. On Done it hides the keyboard and moves focus to viewForFocus.
     */
    private fun setImeOptions(vararg et: EditText) {
        et.forEach {
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    it.hideKeyboard()
                    binding.viewForFocus.requestFocus()
                }
                true
            }
        }
    }

    private fun setupTextChangedListeners() {
        with(binding) {
            // The mask pattern comes from the injected DateInputValidator.
            val format = dateInputValidator.dateMask

            // Built here but not attached; setUserBirthday attaches it. The ignored first argument
            // of the value callback is the mask-filled flag, so incomplete dates are forwarded
            // too.
            birthdayInputListener = MaskedTextChangedListener(
                format, false, etContactsBirthday,
                null, MaskedTextChangedListener.ValueListener { _, birthday -> presenter.onBirthdayChanged(birthday) }
            )
            // Name and email use the removable watcher instances. The address fields use lambda
            // actions gated by ignoreAddressChanges.
            etContactsName.addTextChangedListener(nameInputListener)
            etContactsEmail.addTextChangedListener(emailInputListener)
            etEntrance.addAfterTextChangedAction(entranceTextChangeListener)
            etFloor.addAfterTextChangedAction(floorTextChangeListener)
            etApartment.addAfterTextChangedAction(apartmentTextChangeListener)
        }
    }

    /**
     * Forwards only the final text after each change. The before and during callbacks do nothing.
     */
    class AfterTextChangedListener(private val callback: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            Unit

        override fun afterTextChanged(s: Editable) {
            callback.invoke(s.toString())
        }
    }

    // Stacks the address fields vertically when their hints don't fit in one row
    private fun updateAddressFieldsLayout() {
        val availableWidth = getAvailableScreenWidth()
        // Example: 888 px available against 942 px required picks the column layout.
        if (measureRequiredWidthForHints() > availableWidth) {
            placeViewsInColumn()
        } else {
            placeViewsInRow()
        }
    }

    /**
     * Chains porch, floor and apartment left to right under the divider, and clears the endToEnd
     * and topToTop links the column layout sets. Outer edges get the full side margin, neighbours
     * a quarter of it, and each field gets a top margin of dp16.
     */
    private fun placeViewsInRow() {
        val dp16 = 16.getDpToPx().toInt()
        val dp8 = 16.getDpToPx().toInt()

        binding.tilPorch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.viewDeliveryAddressDivider.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = binding.tilFloor.id
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilPorch.updateMargin(dp8, dp16, dp8 / 4, 0)

        binding.tilFloor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.viewDeliveryAddressDivider.id
            startToEnd = binding.tilPorch.id
            endToStart = binding.tilApartment.id
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilFloor.updateMargin(dp8 / 4, dp16, dp8 / 4, 0)

        binding.tilApartment.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.viewDeliveryAddressDivider.id
            startToEnd = binding.tilFloor.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilApartment.updateMargin(dp8 / 4, dp16, dp8, 0)
        binding.containerAddress.requestLayout()
    }

    /**
     * Stacks porch under the divider, floor under porch and apartment under floor, each spanning
     * from parent start to parent end. Clears the startToEnd and endToStart links the row layout
     * sets.
     */
    private fun placeViewsInColumn() {
        val dp16 = 16.getDpToPx().toInt()
        val dp8 = 16.getDpToPx().toInt()

        binding.tilPorch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.viewDeliveryAddressDivider.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilPorch.updateMargin(dp8, dp16, dp8, 0)

        binding.tilFloor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilPorch.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilFloor.updateMargin(dp8, dp16, dp8, 0)

        binding.tilApartment.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = binding.tilFloor.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd =
                ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
        }
        binding.tilApartment.updateMargin(dp8, dp16, dp8, 0)
        binding.containerAddress.requestLayout()
    }

    /**
     * Computed as screen width minus both containers' side margins and paddings and a further
     * 32dp. Margins count as 0 when the layout params aren't MarginLayoutParams. Example: a 1080
     * px screen, top-container padding of 48 px per side, no other margins or padding, at density
     * 3: 1080 - 96 - 96 = 888 px.
     */
    private fun getAvailableScreenWidth(): Int {
        val screenWidth = requireContext().getScreenSize().x
        val topContainerMargins =
            (binding.containerDeliveryAddress.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.leftMargin + it.rightMargin }
                ?: 0
        val topContainerHorizontalPadding =
            binding.containerDeliveryAddress.let { it.paddingLeft + it.paddingRight }
        val bottomContainerMargins =
            (binding.containerAddress.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.leftMargin + it.rightMargin }
                ?: 0
        val bottomContainerHorizontalPadding =
            binding.containerAddress.let { it.paddingLeft + it.paddingRight }
        val spaces = 32.getDpToPx().toInt()

        return screenWidth - topContainerMargins - topContainerHorizontalPadding -
            bottomContainerMargins - bottomContainerHorizontalPadding - spaces
    }

    /**
     * Three times the widest required-variant hint, measured with each field's own paint, plus all
     * six side paddings and 16dp. Example: widest hint 250 px, padding 24 px per side, density 3:
     * 144 + 750 + 48 = 942 px.
     */
    private fun measureRequiredWidthForHints(): Float {
        val addressFields = listOf(binding.etApartment, binding.etFloor, binding.etEntrance)
        val paddings = addressFields.map { it.paddingLeft + it.paddingRight }.sum()
        val apartmentHint = getString(R.string.hint_edit_address_apartment_required)
        val floorHint = getString(R.string.hint_edit_address_floor_required)
        val porchHint = getString(R.string.hint_edit_address_porch_required)
        val longestHint = max(
            binding.etApartment.paint.measureText(apartmentHint),
            max(binding.etFloor.paint.measureText(floorHint), binding.etEntrance.paint.measureText(porchHint))
        )

        val dp8 = 8.getDpToPx()
        return paddings + longestHint * 3 + dp8 * 2
    }

    /**
     * Sets the fixed labels of the four rows in the total block. Their values come from
     * showTotalResultBlock.
     */
    private fun setupTotalResultFieldNames() = with(binding) {
        containerOrderSum.tvName.text = getString(R.string.label_place_order_result_order_sum)
        containerBonusPoints.tvName.text = getString(R.string.label_place_order_result_bonus_points)
        containerDiscountsSum.tvName.text =
            getString(R.string.label_place_order_result_discounts_sum)
        containerDeliveryPrice.tvName.text =
            getString(R.string.label_place_order_result_delivery_price)
    }
}
