/*
 * Converts a network product model into a ProductEntity, passing images, dates, labels and
 * categories to the injected mappers. Every price and the bonus points are divided by 100. The
 * caller's tag list is filtered down to the product's own tag ids. Recommended products are mapped
 * recursively with the same tag list.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel
import co.jalrovex.tokyo.utils.domain.entities.EnergyValuesEntity
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import javax.inject.Inject

class ProductEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper,
    private val dateTimeMapper: DateTimeMapper,
    private val productLabelEntityMapper: ProductLabelEntityMapper,
    private val productCategoryEntityMapper: ProductCategoryEntityMapper
) {
    /**
     * A null tags argument gives the product an empty tag list.
     */
    fun map(product: ProductNetworkModel, tags: List<TagEntity>? = null): ProductEntity {
        // Dividing by 100.0 yields a Double, so 12990 becomes 129.9. A null priceOld stays null,
        // while a null category, label or recommendation list becomes empty.
        return ProductEntity(
            id = product.id,
            name = product.name,
            category = product.categories?.map(productCategoryEntityMapper::map) ?: emptyList(),
            oldPrice = product.priceOld?.div(100.0),
            currentPrice = product.priceCurrent / 100.0,
            pickupPrice = product.pricePickup / 100.0,
            bonusPointsToEarn = product.bonusPointsToEarn / 100.0,
            availableQuantity = product.availableQuantity,
            energyValues = EnergyValuesEntity(
                measure = product.measure,
                measureUnit = product.measureUnit,
                proteinsPer100Grams = product.proteinsPer100Grams,
                fatsPer100Grams = product.fatsPer100Grams,
                carbohydratesPer100Grams = product.carbohydratesPer100Grams,
                energyPer100Grams = product.energyPer100Grams
            ),
            isPromo = product.isPromo,
            isSpecialOffer = product.isSpecialOffer,
            availableUntil = product.availableUntil?.let(dateTimeMapper::mapToDateTime),
            description = product.description,
            primaryImage = product.primaryImage.sizes.map(imageVariantMapper::map),
            tags = tags?.filter {
                // Comparing with true means a product with null tagIds matches no tag.
                product.tagIds?.contains(it.id) == true
            } ?: emptyList(),
            labels = product.tags?.map(productLabelEntityMapper::map) ?: emptyList(),
            recommendedProducts = product.recommendedProducts?.map {
                // Recursion follows the nesting of recommendedProducts in the network data, and
                // each level gets the same caller tag list.
                map(it, tags)
            } ?: emptyList(),
            inedible = product.inedible,
            composition = product.composition
        )
    }
}
