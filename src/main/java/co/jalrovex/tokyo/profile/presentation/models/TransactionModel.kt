/*
 * Carries a transaction's preformatted date and amount text plus the amount's color.
 */
package co.jalrovex.tokyo.profile.presentation.models

data class TransactionModel(
    val date: String,
    val amount: String,
    val amountColor: Int,
)
