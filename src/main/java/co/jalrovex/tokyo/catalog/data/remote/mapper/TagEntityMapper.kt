/*
 * Turns a network tag into a domain tag, keeping its id and name and converting every size of its
 * small and regular icons through the shared image variant mapper. An icon whose sizes list is
 * null also ends up empty.
 */
package co.jalrovex.tokyo.catalog.data.remote.mapper

import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.model.TagNetworkModel
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import javax.inject.Inject

class TagEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper
) {
    /**
     * A tag without pictures gets empty icon lists.
     */
    fun map(tag: TagNetworkModel) = TagEntity(
        id = tag.id,
        name = tag.name,
        iconSmall = tag.iconSmall?.sizes?.map { imageVariantMapper.map(it) } ?: emptyList(),
        icon = tag.icon?.sizes?.map { imageVariantMapper.map(it) } ?: emptyList()
    )
}
