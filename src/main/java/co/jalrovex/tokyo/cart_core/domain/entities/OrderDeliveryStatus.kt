/*
 * Lists the stages an order passes through and maps each onto a four-step progress indicator.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

enum class OrderDeliveryStatus {
  ACCEPTED, ASSEMBLING, COOKING, COURIER_APPROACHING, COURIER_ON_THE_WAY, READY, COMPLETED, UNKNOWN ;

  /**
   * UNKNOWN and COMPLETED both show as step 1, and COOKING comes before ASSEMBLING, unlike the
   * declaration order.
   */
  fun toProgressStepNumber() = when(this) {
      ACCEPTED, UNKNOWN, COMPLETED -> 1
      COOKING -> 2
      ASSEMBLING -> 3
      COURIER_ON_THE_WAY, COURIER_APPROACHING, READY -> 4
  }

  companion object {
    val deliveryStatuses: List<OrderDeliveryStatus> =
      listOf(ACCEPTED, COOKING, ASSEMBLING, COURIER_ON_THE_WAY, READY)

    /**
     * Same as the delivery list, minus COURIER_ON_THE_WAY.
     */
    val pickupStatuses: List<OrderDeliveryStatus> =
      listOf(ACCEPTED, COOKING, ASSEMBLING, READY)
  }
}
