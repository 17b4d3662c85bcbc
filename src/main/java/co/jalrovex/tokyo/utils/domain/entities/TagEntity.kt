/*
 * Describes a product tag by id and name, with small and full icon variants.
 */
package co.jalrovex.tokyo.utils.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class TagEntity(val id: Long,
                     val name: String,
                     val iconSmall: List<ImageVariant>,
                     val icon: List<ImageVariant>)
