/*
 * Bundles one order's feedback: rating, chosen tags, comment, call-back flag and photo strings.
 */
package co.jalrovex.tokyo.catalog.domain.entities.request

import co.jalrovex.tokyo.catalog.domain.OrderFeedbackTag

data class OrderFeedbackRequestEntity(
    val orderId: Int,
    val rating: Int,
    val tags: List<OrderFeedbackTag>,
    val comment: String,
    val shouldCallToCustomer: Boolean,
    val photos: List<String>,
)
