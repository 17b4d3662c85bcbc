/*
 * Binds one payment option row: a card wrapper and a radio button whose enabled state, label, icon
 * and hint text come from the availability model and the order type. The checked state belongs to
 * the model, not to the widget. A tap on the card or on the radio button sets the radio back to
 * unchecked and passes the payment type to clickListener, so the row shows as checked only after a
 * rebind with selected true. Listeners are cleared before state is applied and again on unbind, so
 * programmatic changes and recycled holders do not trigger a previous binding's callback.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PaymentMethodAvailabilityModel
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.list_item_payment_type)
internal abstract class PaymentTypeEpoxyModel : BaseEpoxyModel<PaymentTypeHolder>(R.layout.list_item_payment_type) {
    @EpoxyAttribute
    lateinit var paymentMethod: PaymentMethodAvailabilityModel

    @EpoxyAttribute
    lateinit var orderType: OrderType

    @EpoxyAttribute
    var selected: Boolean = false

    /**
     * Not hashed, so a new lambda alone does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (PlaceOrderPaymentType) -> Unit


    override fun createNewHolder(parent: ViewParent) = PaymentTypeHolder(parent)


    override fun bind(holder: PaymentTypeHolder) {
        with(holder.binding) {
            // Cleared first so that setting isChecked below does not run the previous binding's
            // listener.
            cvPaymentType.setOnClickListener(null)
            rbPaymentType.setOnCheckedChangeListener(null)

            cvPaymentType.isEnabled = paymentMethod.isAvailable
            rbPaymentType.isEnabled = paymentMethod.isAvailable

            tvAvailabilityMessage.text = paymentMethod.availabilityMessage
            // Hidden when the message is null, empty or only whitespace.
            tvAvailabilityMessage.isVisible = !paymentMethod.availabilityMessage.isNullOrBlank()

            rbPaymentType.isChecked = selected
            rbPaymentType.text = with(root.context) {
                getString(
                    when (paymentMethod.paymentType) {
                        // For CARD the label depends on the order type: DELIVERY gets the courier
                        // text and PICKUP gets the upon-receipt text. Both when blocks are
                        // expressions, so a new enum constant will not compile until it gets a
                        // label.
                        PlaceOrderPaymentType.CARD -> when (orderType) {
                            OrderType.DELIVERY -> R.string.label_payment_type_card_courier
                            OrderType.PICKUP -> R.string.label_payment_type_card_upon_receipt
                        }
                        PlaceOrderPaymentType.ONLINE -> R.string.label_payment_type_card_online
                        PlaceOrderPaymentType.CASH -> R.string.label_payment_type_cash
                        PlaceOrderPaymentType.SBP -> R.string.label_place_order_payment_card_sbp
                    }
                )
            }
            // SBP gets a leading icon. When unavailable it keeps the availability message set
            // above; when available it replaces that text with its own description, which is
            // always shown.
            if (paymentMethod.paymentType == PlaceOrderPaymentType.SBP) {
                rbPaymentType.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(root.context, R.drawable.ic_sbp),
                    null,
                    null,
                    null
                )
                if (!paymentMethod.isAvailable) {
                    tvAvailabilityMessage.text = paymentMethod.availabilityMessage
                    tvAvailabilityMessage.isVisible = !paymentMethod.availabilityMessage.isNullOrBlank()
                }
                else {
                    tvAvailabilityMessage.text = root.context.getString(R.string.label_payment_type_sbp_description)
                    tvAvailabilityMessage.isVisible = true
                }
            }
            else {
                // Other types clear all drawables, so a recycled holder that last showed SBP loses
                // its icon.
                rbPaymentType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The checked state comes from the model: revert the toggle and report the click instead
            val checkedChangeListener = {
                if (!selected) {
                    // When the row is already selected a tap does nothing. Otherwise the radio is
                    // forced back to unchecked and the click is reported; for example, tapping an
                    // unselected CASH row unchecks it and calls clickListener(CASH).
                    rbPaymentType.isChecked = false
                    clickListener(paymentMethod.paymentType)
                }
            }

            // A tap on the card goes through the same handler as toggling the radio.
            cvPaymentType.setOnClickListener {
                checkedChangeListener()
            }

            rbPaymentType.setOnCheckedChangeListener { _, _ ->
                checkedChangeListener()
            }
        }
    }


    /**
     * Listeners are dropped so that a recycled holder cannot report this model's payment type.
     */
    override fun unbind(holder: PaymentTypeHolder) {
        with(holder.binding) {
            cvPaymentType.setOnClickListener(null)
            rbPaymentType.setOnCheckedChangeListener(null)
        }
    }
}
