/*
 * Declares asynchronous QR generation that yields an IntArray of pixels for the given text, size
 * and two colors.
 */
package co.jalrovex.tokyo.profile_core.domain

import io.reactivex.Single

interface QrPixelsGenerator {
    fun generateQrPixels(
        text: String,
        width: Int,
        height: Int,
        color1: Int = 0,
        color2: Int = 0xFFFFFF
    ): Single<IntArray>
}
