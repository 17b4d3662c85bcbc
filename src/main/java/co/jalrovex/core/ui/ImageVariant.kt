/*
 * Holds an image URL with its width and height as one value.
 */
package co.jalrovex.core.ui

data class ImageVariant(
    val width: Int,
    val height: Int,
    val url: String,
)
