/*
 * Draws one transaction-history row: bind copies the date and amount strings into their views and
 * tints the amount with the model's color. It has no click handler, so it needs no unbind.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory.adapter

import android.view.ViewParent
import androidx.core.content.ContextCompat
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.TransactionModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class TransactionEpoxyModel : BaseEpoxyModel<TransactionHolder>(
    R.layout.list_item_transaction
) {
    @EpoxyAttribute
    lateinit var transaction: TransactionModel

    override fun bind(holder: TransactionHolder): Unit = with(holder.binding) {
        tvDate.text = transaction.date
        tvAmount.apply {
            text = transaction.amount
            // amountColor is a color resource id resolved against the row's context, so an id that
            // does not exist throws during bind.
            setTextColor(
                ContextCompat.getColor(
                    root.context,
                    transaction.amountColor
                )
            )
        }
    }

    override fun createNewHolder(parent: ViewParent): TransactionHolder {
        return TransactionHolder(parent)
    }
}
