/*
 * An image source: either a list of remote variants or a local drawable resource id.
 */
package co.jalrovex.tokyo.utils.presentation.model

import androidx.annotation.DrawableRes

import co.jalrovex.core.ui.ImageVariant

sealed class Image {
    data class Remote(val image: List<ImageVariant>) : Image()
    data class Local(@DrawableRes val image : Int) : Image()
}
