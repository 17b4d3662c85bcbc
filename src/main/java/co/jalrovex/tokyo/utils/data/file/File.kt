/*
 * Holds a file's path, name, size in bytes and a stream of its contents.
 */
package co.jalrovex.tokyo.utils.data.file

import java.io.InputStream

data class File(
    val path: String,
    val name: String,
    val size: Long,
    val stream: InputStream
)
