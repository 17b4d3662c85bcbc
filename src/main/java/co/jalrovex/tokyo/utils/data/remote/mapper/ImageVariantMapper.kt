/*
 * Copies the width, height and URL of one server image size into the UI ImageVariant, unchanged.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantNetworkModel

import javax.inject.Inject

class ImageVariantMapper @Inject constructor() {

    fun map(variant: ImageVariantNetworkModel): ImageVariant = ImageVariant(
        width = variant.width,
        height = variant.height,
        url = variant.url
    )
}
