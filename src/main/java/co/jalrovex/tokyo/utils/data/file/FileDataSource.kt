/*
 * Resolves a path, either regular or temporary, into a File.
 */
package co.jalrovex.tokyo.utils.data.file

import java.io.FileNotFoundException

interface FileDataSource {
    @Throws(FileNotFoundException::class)
    fun getFileFromPath(path: String): File

    fun getFileFromTempPath(path: String): File
}
