/*
 * Collects the inputs for creating an order and assembles them through a mutable builder that
 * checks the required choices before producing an immutable request. Callers chain the setters,
 * each of which returns the same builder, and then call build. The calculate flag passed to build
 * separates a price-calculation request from actually placing the order. build throws
 * RequiredInfoNotSelected with a key for the first missing choice, checked in this order:
 * delivery, time, payment, email, then car.
 */
package co.jalrovex.tokyo.cart.domain.entities

import co.jalrovex.tokyo.cart.domain.error.RequiredInfoNotSelected
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import org.joda.time.DateTime

/**
 * Immutable request produced by build; its non-null delivery, deliveryTime and paymentType match
 * the builder values that build refuses to leave unset.
 */
data class OrderCreateRequestEntity(
    val delivery: DeliveryInfoRequestEntity,
    val deliveryTime: DateTime,
    val isSoonTime: Boolean,
    val paymentType: PlaceOrderPaymentType,
    val email: String?,
    val successUrl: String?,
    val failureUrl: String?,
    val chopsticksState: ChopsticksState,
    val callToConfirm: Boolean,
    val comment: String?,
    val changeFrom: Double?,
    val bonusPointsToSpend: Double,
    val carPlateNumber: String?,
    val carColor: String?,
    val carModel: String?,
    val takeOrderToCar: Boolean,
    val packages: List<List<PackageItemEntity>>?,
) {
    /**
     * Every property has a private setter, so values change only through the chained methods
     * below; unset values stay false, 0.0, None or null.
     */
    class Builder() {
        var delivery: DeliveryInfoRequestEntity? = null
            private set

        var deliveryTime: DateTime? = null
            private set
        var isSoonTime: Boolean = false
            private set

        var paymentType: PlaceOrderPaymentType? = null
            private set

        var callToConfirm: Boolean = false
            private set

        var comment: String? = null
            private set

        var chopsticksState: ChopsticksState = ChopsticksState.None
            private set

        var changeFrom: Double? = null
            private set

        var successUrl: String? = null
            private set

        var failureUrl: String? = null
            private set

        var bonusPointsToSpend: Double = 0.0
            private set

        var carPlateNumber: String? = null
            private set

        var carColor: String? = null
            private set

        var carModel: String? = null
            private set

        var takeOrderToCar: Boolean = false
            private set

        var packages: List<List<PackageItemEntity>>? = null
            private set

        var email: String? = null
            private set

        fun delivery(delivery: DeliveryInfoRequestEntity) = apply {
            this.delivery = delivery
        }

        fun deliveryTime(deliveryTime: DateTime) = apply {
            this.deliveryTime = deliveryTime
        }

        fun isSoonTime(isSoonTime: Boolean) = apply {
            this.isSoonTime = isSoonTime
        }

        fun paymentType(paymentType: PlaceOrderPaymentType) = apply {
            this.paymentType = paymentType
        }

        fun callToConfirm(callToConfirm: Boolean) = apply {
            this.callToConfirm = callToConfirm
        }

        fun comment(comment: String?) = apply {
            this.comment = comment
        }

        fun chopsticksState(state: ChopsticksState) = apply {
            chopsticksState = state
        }

        fun changeFrom(changeFrom: Double?) = apply {
            this.changeFrom = changeFrom
        }

        fun successUrl(successUrl: String?) = apply {
            this.successUrl = successUrl
        }

        /**
         * Unlike successUrl, this setter takes a non-null String, so it cannot reset failureUrl
         * back to null.
         */
        fun failureUrl(failureUrl: String) = apply {
            this.failureUrl = failureUrl
        }

        fun bonusPointsToSpend(bonusPointsToSpend: Double) = apply {
            this.bonusPointsToSpend = bonusPointsToSpend
        }

        fun carPlateNumber(plateNumber: String?) = apply {
            carPlateNumber = plateNumber
        }

        fun carColor(color: String?) = apply {
            carColor = color
        }

        fun carModel(model: String?) = apply {
            carModel = model
        }

        fun takeOrderToCar(takeToCar: Boolean) = apply {
            takeOrderToCar = takeToCar
        }

        fun packages(packages: List<List<PackageItemEntity>>?) = apply {
            this.packages = packages
        }

        fun email(email: String?) = apply {
            this.email = email
        }

        /**
         * The checks run in a fixed order and the first failure wins: with neither delivery nor
         * payment set, the key is delivery_parameters. build leaves the builder unchanged, so it
         * can be called again after a field is filled in.
         */
        fun build(calculate: Boolean): OrderCreateRequestEntity {
            if (delivery == null) {
                throw RequiredInfoNotSelected("delivery_parameters")
            }
            if (deliveryTime == null) {
                throw RequiredInfoNotSelected("delivery_time")
            }
            if (paymentType == null) {
                throw RequiredInfoNotSelected("payment")
            }

            // Only ONLINE payment needs an email; with ONLINE, an email of "  " still throws with
            // the key email. Other payment types accept a null or blank email.
            if (paymentType == PlaceOrderPaymentType.ONLINE && email.isNullOrBlank()) {
                throw RequiredInfoNotSelected("email")
            }

            // Car details are only required and kept when placing the order, not when calculating it
            if (!calculate &&
                delivery is DeliveryInfoRequestEntity.Pickup &&
                takeOrderToCar &&
                (
                    carPlateNumber.isNullOrBlank() ||
                        carColor.isNullOrBlank()
                    )
            ) {
                // Reached only for a pickup order being placed with takeOrderToCar set and a blank
                // plate or colour; carModel is never checked.
                throw RequiredInfoNotSelected("car")
            }

            // The !! assertions rely on the null checks above. For takeOrderToCar, true with
            // calculate true gives false, while the car strings are passed through unchanged.
            return OrderCreateRequestEntity(
                delivery = delivery!!,
                deliveryTime = deliveryTime!!,
                isSoonTime = isSoonTime,
                paymentType = paymentType!!,
                email = email,
                successUrl = successUrl,
                failureUrl = failureUrl,
                chopsticksState = chopsticksState,
                callToConfirm = callToConfirm,
                comment = comment,
                changeFrom = changeFrom,
                bonusPointsToSpend = bonusPointsToSpend,
                carPlateNumber = carPlateNumber,
                carColor = carColor,
                carModel = carModel,
                takeOrderToCar = takeOrderToCar && !calculate,
                packages = packages,
            )
        }
    }
}
