package co.jalrovex.tokyo.catalog.domain

/**
 * A ready-made remark for an order rating, offered for the ratings in [ratings].
 */
data class OrderFeedbackTag(
    val id: Long,
    val name: String,
    val ratings: List<Int>
)
