package co.jalrovex.tokyo.utils.data.file

interface ImageCompressor {
    /**
     * Reads the image at [inputFilePath], scales it down to about [reqWidth] x [reqHeight] and
     * writes it as a JPEG of [quality] (0..100) to [outputFilePath].
     */
    fun compressImage(
        inputFilePath: String,
        outputFilePath: String,
        reqWidth: Int,
        reqHeight: Int,
        quality: Int
    )
}
