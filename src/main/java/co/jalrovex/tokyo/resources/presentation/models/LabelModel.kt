/*
 * A label shown either as plain text or as an Image model.
 */
package co.jalrovex.tokyo.resources.presentation.models

sealed interface LabelModel {
    data class Text(val text: String) : LabelModel
    data class Image(val image: co.jalrovex.tokyo.resources.presentation.models.Image) : LabelModel
}
