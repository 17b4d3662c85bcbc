/*
 * Pairs a slider entry's image variants with its deep-link target.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class SliderModel(
    val image: List<ImageVariant>,
    val deepLink: SliderDeepLinkModel
)
