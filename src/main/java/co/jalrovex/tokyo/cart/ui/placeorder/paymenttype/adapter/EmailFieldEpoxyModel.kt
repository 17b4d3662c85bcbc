/*
 * Binds the email input row, writing the model's email and error into the field without firing the
 * supplied TextWatcher. The watcher is removed first and added back last, so only edits the user
 * types reach it. Unbind removes it, so a recycled field does not report into this model's
 * watcher.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.text.TextWatcher
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.list_item_payment_type_email)
internal abstract class EmailFieldEpoxyModel : BaseEpoxyModel<EmailHolder>(R.layout.list_item_payment_type_email) {
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var textWatcher: TextWatcher

    @EpoxyAttribute
    var email: String = ""

    @EpoxyAttribute
    var error: String? = null


    override fun createNewHolder(parent: ViewParent) = EmailHolder(parent)


    override fun bind(holder: EmailHolder) {
        with(holder.binding) {
            etEmail.removeTextChangedListener(textWatcher)

            if (etEmail.text.toString() != email) {
                etEmail.setText(email)
                etEmail.setSelection(email.length)
            }
            // A null error clears any error message shown.
            tilEmail.error = error

            etEmail.addTextChangedListener(textWatcher)
        }
    }


    override fun unbind(holder: EmailHolder) {
        with(holder.binding) {
            etEmail.removeTextChangedListener(textWatcher)
        }
    }
}
