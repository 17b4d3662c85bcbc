/*
 * Maps a slider entity to its model; the image is kept as is, and the whole entity goes to the
 * deep link mapper.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderEntity

import javax.inject.Inject

class SliderModelMapper @Inject constructor(
    private val sliderDeepLinkModelMapper: SliderDeepLinkModelMapper
) {
    fun map(slider: SliderEntity) = SliderModel(
        image = slider.image,
        deepLink = sliderDeepLinkModelMapper.map(slider)
    )
}
