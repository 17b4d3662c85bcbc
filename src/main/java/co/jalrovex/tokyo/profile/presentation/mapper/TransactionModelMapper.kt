/*
 * Turns a points transaction into display values: a date in Russian locale, an unsigned formatted
 * amount inside an earned or spent template, and a colour.
 */
package co.jalrovex.tokyo.profile.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.TransactionModel
import co.jalrovex.tokyo.profile_core.domain.entities.TransactionEntity

import org.joda.time.format.DateTimeFormat

import java.util.Locale

import javax.inject.Inject

class TransactionModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * MMMM prints the full month name in Russian, whatever the device locale is.
     */
    private val dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy, HH:mm").withLocale(Locale("ru", "RU"))

    /**
     * Earned points are green with a plus, spent ones dark with a minus. amountColor is a colour
     * resource id.
     */
    fun map(transaction: TransactionEntity): TransactionModel {
        // Zero counts as earned. For example, -150 gives earned false, 150 is formatted, and the
        // spent template is used.
        val earned = transaction.amount >= 0
        val amount = Math.abs(transaction.amount).formatCurrency()
        return TransactionModel(
            date = dateFormatter.print(transaction.date),
            amount = resourceManager.getString(
                if (earned) R.string.label_transaction_amount_earned else R.string.label_transaction_amount_spent,
                amount
            ),
            amountColor = if (earned) R.color.color_green else R.color.color_dark
        )
    }
}
