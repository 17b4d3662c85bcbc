/*
 * Renders the collapsible promo-code row. The icon and title toggle expansion, a text field holds
 * the code, and the apply or remove button passes the field's text to activatePromoClickListener.
 * bind rebuilds the row in a fixed order. It detaches the watchers, sets container visibility and
 * the loader, and stops early while loading. Otherwise it syncs the error, text and buttons, and
 * reattaches the watchers only at the end, so text set by code is never reported back as typing.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@SuppressLint("ClickableViewAccessibility")
@EpoxyModelClass
abstract class PromoCodeEpoxyModel : BaseEpoxyModel<PromoCodeHolder>(R.layout.list_item_cart_promo) {

    /**
     * Compared with the field's current text so setText runs only when they differ, which avoids
     * resetting the text and cursor on every rebind.
     */
    @EpoxyAttribute var promoCode: String = ""
    /**
     * Together with isActive decides container visibility, so an active code keeps the field shown
     * even when collapsed.
     */
    @EpoxyAttribute open var isExpanded: Boolean = false
    @EpoxyAttribute open var isActive: Boolean = false
    /**
     * While true, bind shows pbLoader, disables the field and returns before restoring text,
     * buttons or watchers. textWatcher also stops forwarding edits.
     */
    @EpoxyAttribute open var showLoader: Boolean = false
    /**
     * When visible, its description becomes the field error and promoCode is not written into the
     * field, so the rejected input stays as typed.
     */
    @EpoxyAttribute open var showError: SimpleErrorModel = SimpleErrorModel(false)
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var textChangeListener: (String) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var expandClickLisener: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var doneClickListener: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var activatePromoClickListener: (String) -> Unit

    /**
     * This is created on each bind because it needs the apply button of the bound holder.
     */
    private var buttonStateTextWatcher: TextWatcher? = null

    /**
     * One instance per model, so the same reference can be removed again in bind and unbind.
     */
    private val textWatcher = object : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Edits are forwarded only while no request is running.
            if (!showLoader) {
                textChangeListener(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: PromoCodeHolder) = with(holder.binding) {
        buttonStateTextWatcher?.let { etPromo.removeTextChangedListener(it) }
        // Created before the loading early return, so unbind always has the current instance to
        // detach.
        buttonStateTextWatcher = ButtonStateTextWatcher(holder.binding.btnApplyPromo)
        ivIcon.setOnClickListener { expandClickLisener() }
        tvPromoCode.setOnClickListener { expandClickLisener() }
        updatePromoVisibility(containerPromo)

        // hide action buttons at the start
        btnApplyPromoRemove.invisible()
        // Both start invisible, and only the one matching isActive is shown again later. While
        // loading, both stay hidden.
        btnApplyPromo.invisible()

        pbLoader.visibility = if (showLoader) View.VISIBLE else View.GONE
        // Disabled when active or loading. For example, isActive false with showLoader true gives
        // a disabled field.
        etPromo.isEnabled = if (isActive) false else !showLoader
        // Both watchers are detached before the `setText` below (the previous button watcher at the
        // top of bind), so programmatic text does not fire them. This also stops repeated binds
        // from stacking duplicate watchers.
        etPromo.removeTextChangedListener(textWatcher)
        if (showLoader) return@with

        tilPromo.error = if (showError.visible) showError.description else null
        // Example: promoCode "SALE", field "SAL", no error → the field is set to "SALE". With the
        // same text, nothing is written.
        if (!showError.visible && promoCode != etPromo.text.toString()) {
            etPromo.setText(promoCode)
        }

        if (isActive) {
            ivIcon.setImageResource(R.drawable.ic_promo_code_activated)
            tvPromoCode.setText(R.string.label_cart_promo_code_activated)

            btnApplyPromo.setOnClickListener(null)
            // Remove calls the same activatePromoClickListener as apply, also with the field's
            // current text.
            btnApplyPromoRemove.setOnClickListener { activatePromoClickListener(etPromo.text.toString()) }
            btnApplyPromoRemove.visible()
        } else {
            ivIcon.setImageResource(R.drawable.ic_promo_code)
            tvPromoCode.setText(R.string.label_cart_promo_code)

            btnApplyPromoRemove.setOnClickListener(null)
            btnApplyPromo.setOnClickListener { activatePromoClickListener(etPromo.text.toString()) }
            btnApplyPromo.visible()
            // A blank code disables apply and dims it. For example, "  " gives enabled false and
            // alpha 0.5, while "SALE" gives true and 1.0.
            btnApplyPromo.isEnabled = promoCode.isNotBlank()
            btnApplyPromo.alpha = if (promoCode.isBlank()) 0.5f else 1.0f
        }

        // Reattached only after setText, so the programmatic text above reached neither watcher.
        etPromo.addTextChangedListener(textWatcher)
        etPromo.addTextChangedListener(buttonStateTextWatcher)
        etPromo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doneClickListener()
            }
            // Returning true consumes every IME action, so actions other than DONE are swallowed
            // without a callback.
            true
        }
    }

    /**
     * Detaches the button listeners and both watchers so a recycled field does not report edits to
     * this model.
     */
    override fun unbind(holder: PromoCodeHolder) {
        with(holder.binding) {
            btnApplyPromo.setOnClickListener(null)
            btnApplyPromoRemove.setOnClickListener(null)
            etPromo.removeTextChangedListener(textWatcher)
            buttonStateTextWatcher?.let { etPromo.removeTextChangedListener(it) }
        }
    }

    override fun createNewHolder(parent: ViewParent): PromoCodeHolder = PromoCodeHolder(parent)

    private fun updatePromoVisibility(container: ViewGroup) {
        // Example: isExpanded false and isActive true → VISIBLE. Only both false gives GONE.
        container.visibility = if (isExpanded || isActive) View.VISIBLE else View.GONE
    }

}
