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
     * Prices and bonus points arrive multiplied by 100 and are divided back, so 12990 becomes
     * 129.9. Null lists map to empty lists.
     */
    fun map(product: ProductNetworkModel, tags: List<TagEntity>? = null): ProductEntity {
        return ProductEntity(
            id = product.id,
            name = product.name,
            categoryEntities = product.categories?.map(productCategoryEntityMapper::map) ?: emptyList(),
            priceOld = product.priceOld?.div(100.0),
            priceCurrent = product.priceCurrent / 100.0,
            pricePickup = product.pricePickup / 100.0,
            bonusPointsToEarn = product.bonusPointsToEarn / 100.0,
            availableQuantity = product.availableQuantity,
            energyValuesEntity = EnergyValuesEntity(
                measure = product.measure,
                measureUnit = product.measureUnit,
                proteins = product.proteinsPer100Grams,
                fats = product.fatsPer100Grams,
                carbohydrates = product.carbohydratesPer100Grams,
                energy = product.energyPer100Grams
            ),
            isPromo = product.isPromo,
            isSpecialOffer = product.isSpecialOffer,
            availableUntil = product.availableUntil?.let(dateTimeMapper::mapToDateTime),
            description = product.description,
            imageVariantEntities = product.primaryImage.sizes.map(imageVariantMapper::map),
            tagEntities = tags?.filter {
                // Keeps only the tags whose id the product lists. If tagIds is null, no tags are
                // kept.
                product.tagIds?.contains(it.id) == true
            } ?: emptyList(),
            productLabels = product.tags?.map(productLabelEntityMapper::map) ?: emptyList(),
            recommendedProducts = product.recommendedProducts?.map {
                // Recursive call. Recommended products get the same tag filtering, and the depth
                // follows the nesting in the network data.
                map(it, tags)
            } ?: emptyList(),
            inedible = product.inedible,
            composition = product.composition
        )
    }
}
