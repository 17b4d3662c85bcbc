/*
 * Downscales an image to about the requested size, writes it as JPEG and keeps its EXIF
 * orientation. The input is opened three times through FileDataSource: once to read only its
 * bounds, once to decode the sampled bitmap and once to read EXIF. A new stream is needed each
 * time because use closes the previous one. The orientation is then written onto the output file.
 */
package co.jalrovex.tokyo.data.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import co.jalrovex.tokyo.utils.data.file.FileDataSource
import co.jalrovex.tokyo.utils.data.file.ImageCompressor
import javax.inject.Inject

class AndroidImageCompressor @Inject constructor(
    private val fileDataSource: FileDataSource
) : ImageCompressor {

    override fun compressImage(
        inputFilePath: String,
        outputFilePath: String,
        reqWidth: Int,
        reqHeight: Int,
        quality: Int
    ) {
        val inputFile = fileDataSource.getFileFromPath(inputFilePath)
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        inputFile.stream.use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        val inputStream = fileDataSource.getFileFromPath(inputFilePath).stream
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("Failed to decode the image file.")

        val orientation = getExifInfoFromSampleFile(inputFilePath)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val outputFile = java.io.File(outputFilePath)
        outputFile.outputStream().use { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }

        val exif = ExifInterface(outputFile)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        exif.saveAttributes()
    }

    /**
     * Finds the largest power of two that keeps both halved dimensions at or above the request.
     * For example, with a 4000x3000 image and a 1000x1000 request, the halves are 2000x1500. A
     * factor of 1 passes, so it doubles to 2. At 2, 750 is below 1000, so the loop stops and
     * returns 2.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun getExifInfoFromSampleFile(inputFilePath: String): ExifInterface {
        val sampleFile = fileDataSource.getFileFromPath(inputFilePath)
        return sampleFile.stream.use { ExifInterface(it) }
    }

}
