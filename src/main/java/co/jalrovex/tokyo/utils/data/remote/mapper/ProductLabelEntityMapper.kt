/*
 * Turns a server tag into a product label, mapping every size of its small and regular icons
 * through ImageVariantMapper in the order the server sends them.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import co.jalrovex.tokyo.utils.data.remote.model.TagNetworkModel
import co.jalrovex.tokyo.utils.domain.entities.ProductLabelEntity

import javax.inject.Inject

class ProductLabelEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper
) {
    /**
     * A label without pictures gets empty icon lists.
     */
    fun map(tag: TagNetworkModel): ProductLabelEntity = ProductLabelEntity(
        id = tag.id,
        name = tag.name,
        iconSmall = tag.iconSmall?.sizes?.map(imageVariantMapper::map) ?: emptyList(),
        icon = tag.icon?.sizes?.map(imageVariantMapper::map) ?: emptyList()
    )
}
