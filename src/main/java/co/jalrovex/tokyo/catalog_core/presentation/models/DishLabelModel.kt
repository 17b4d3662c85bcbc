/*
 * Models a dish label as either an image pair or text, sharing an id.
 */
package co.jalrovex.tokyo.catalog_core.presentation.models

import co.jalrovex.tokyo.resources.presentation.models.Image
import co.jalrovex.tokyo.resources.presentation.models.LabelModel

sealed class DishLabelModel(
    open val id: Long
) {
    data class ImageLabel(
        override val id: Long,
        val small: Image,
        val big: Image
    ) : DishLabelModel(id)

    data class TextModel(
        override val id: Long,
        val text: String
    ) : DishLabelModel(id)

    /**
     * Image labels let the caller's provider choose which image to use, while text labels are
     * passed through as they are.
     */
    fun toLabelModel(imageProvider: (ImageLabel) -> Image): LabelModel = when (this) {
        is ImageLabel -> LabelModel.Image(imageProvider(this))
        is TextModel -> LabelModel.Text(text)
    }
}
