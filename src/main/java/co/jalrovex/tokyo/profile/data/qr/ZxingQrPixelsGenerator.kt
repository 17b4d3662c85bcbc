/*
 * Asks ZXing for a QR bit matrix at width by height with a one-module quiet zone and flattens it
 * into ARGB pixels in row-major order, ready for a bitmap of that size. The work runs inside
 * fromCallable, so it happens on the subscribing scheduler, and an encoding failure becomes the
 * error of the Single.
 */
package co.jalrovex.tokyo.profile.data.qr

import co.jalrovex.tokyo.profile_core.domain.QrPixelsGenerator

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import io.reactivex.Single

import javax.inject.Inject

/**
 * Draws [text] as a QR code with ZXing: [color1] for the dark modules, [color2] for the light
 * ones, both made fully opaque.
 */
class ZxingQrPixelsGenerator @Inject constructor() : QrPixelsGenerator {

    override fun generateQrPixels(
        text: String,
        width: Int,
        height: Int,
        color1: Int,
        color2: Int
    ): Single<IntArray> {
        return Single.fromCallable {
            val matrix = QRCodeWriter().encode(
                text,
                BarcodeFormat.QR_CODE,
                width,
                height,
                mapOf(EncodeHintType.MARGIN to 1)
            )
            // The OR sets the alpha byte to 0xFF and keeps the RGB bits of the given color.
            val dark = OPAQUE or color1
            val light = OPAQUE or color2
            // Index to coordinates: with width 4, index 9 is column 1, row 2.
            IntArray(width * height) { index ->
                if (matrix.get(index % width, index / width)) dark else light
            }
        }
    }

    private companion object {
        const val OPAQUE = 0xFF000000.toInt()
    }
}
