package co.jalrovex.tokyo.profile_core.domain.entities

import org.joda.time.DateTime

/**
 * A change of the bonus balance: positive [amount] was earned, negative was spent.
 */
data class TransactionEntity(
    val id: Long,
    val date: DateTime,
    val amount: Double
)
