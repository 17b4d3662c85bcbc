package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantExclusiveDishModel
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import javax.inject.Inject

class RestaurantExclusiveDishModelMapper @Inject constructor() {

    /**
     * The price is the current one, e.g. "390 ₽"; the size joins measure and unit, e.g. "250 г".
     */
    fun map(product: ProductEntity) = RestaurantExclusiveDishModel(
        id = product.id,
        name = product.name,
        price = product.currentPrice.toPrice(),
        measureUnit = "${product.energyValues.measure} ${product.energyValues.measureUnit}",
        image = product.primaryImage
    )
}
