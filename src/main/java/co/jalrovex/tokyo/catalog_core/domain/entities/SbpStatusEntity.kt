/*
 * Ties an order id to an SbpStatus, a name and an expiry flag.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

data class SbpStatusEntity(
    val orderId: Long,
    val id: SbpStatus,
    val name: String,
    val isExpired: Boolean
)
