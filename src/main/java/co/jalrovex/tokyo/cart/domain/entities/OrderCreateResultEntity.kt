/*
 * Created order's id, plus a payment page URL that may be null.
 */
package co.jalrovex.tokyo.cart.domain.entities

data class OrderCreateResultEntity(
    val orderId: Long,
    val paymentPageUrl: String?,
)
