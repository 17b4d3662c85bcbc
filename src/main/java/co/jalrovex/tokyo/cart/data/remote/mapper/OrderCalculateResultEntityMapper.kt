/*
 * Turns the server's order calculation into OrderCalculateResultEntity, dividing each money and
 * bonus field by 100.0 and copying the restaurant and pickup fields as they are.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.OrderCalculateResultNetworkModel
import co.jalrovex.tokyo.cart.domain.entities.OrderCalculateResultEntity

import javax.inject.Inject

/**
 * Prices and bonus points arrive in minor units and are divided by 100.0.
 */
class OrderCalculateResultEntityMapper @Inject constructor(
    private val cartEntityMapper: CartEntityMapper
) {

    /**
     * E.g. bonusPointsToEarn 1500 becomes 15.0 and priceToPay 25050 becomes 250.5. Discounts reuse
     * CartEntityMapper.mapDiscount, so each discount's value is copied without division.
     */
    fun map(result: OrderCalculateResultNetworkModel): OrderCalculateResultEntity {
        return OrderCalculateResultEntity(
            productsPrice = result.productsPrice / 100.0,
            deliveryPrice = result.deliveryPrice / 100.0,
            totalPrice = result.totalPrice / 100.0,
            priceToPay = result.priceToPay / 100.0,
            undiscountedPrice = result.undiscountedPrice / 100.0,
            discountProducts = result.discountProducts / 100.0,
            discounts = result.discounts.map(cartEntityMapper::mapDiscount),
            availableBonusPointsToSpend = result.availableBonusPointsToSpend / 100.0,
            bonusPointsToSpend = result.bonusPointsToSpend / 100.0,
            bonusPointsToEarn = result.bonusPointsToEarn / 100.0,
            restaurantId = result.restaurantId,
            supportsPickup = result.supportsPickup,
            pickupAccessShort = result.pickupAccessShort,
            pickupAccessLong = result.pickupAccessLong
        )
    }
}
