/*
 * Converts a bonus transaction into its domain entity. The creation time string is parsed by
 * DateTimeMapper, and the amount goes from hundredths to a Double, so -1500 becomes -15.0.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.tokyo.profile.data.remote.models.TransactionNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.TransactionEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.DateTimeMapper

import javax.inject.Inject

class TransactionEntityMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper
) {

    fun map(transaction: TransactionNetworkModel) = TransactionEntity(
        id = transaction.id,
        date = dateTimeMapper.mapToDateTime(transaction.createdAt),
        amount = transaction.amount / 100.0
    )
}
