/*
 * An image given either as one resource id or as a variant list.
 */
package co.jalrovex.tokyo.resources.presentation.models

import co.jalrovex.core.ui.ImageVariant

sealed class Image {
    data class Resource(val resource: Int) : Image()
    data class Variants(val variants: List<ImageVariant>) : Image()
}
