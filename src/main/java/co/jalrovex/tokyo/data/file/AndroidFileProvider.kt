package co.jalrovex.tokyo.data.file

import android.content.Context

import java.io.File

import javax.inject.Provider

/**
 * Gives a new empty file in the app's cache, e.g. for a compressed copy of a photo before upload.
 */
class AndroidFileProvider(
    private val context: Context
) : Provider<File> {
    override fun get(): File = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX, context.cacheDir)

    companion object {
        private const val TEMP_FILE_PREFIX = "upload_"
        private const val TEMP_FILE_SUFFIX = ".jpg"
    }
}
