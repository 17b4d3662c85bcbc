package co.jalrovex.tokyo.utils.domain.entities

/**
 * How an order reaches the customer. Stored by ordinal (CartDataRepository), and the tabs of the
 * delivery/pickup switches follow this order.
 */
enum class OrderType {
    DELIVERY,
    PICKUP;

    /**
     * Both delivery and pickup orders earn bonus points, so both show them.
     */
    fun shouldShowBonusPoints(): Boolean = when (this) {
        DELIVERY, PICKUP -> true
    }
}
