/*
 * Turns a path into a File that carries a display name, a size and an open input stream. For
 * content-style paths, a ContentResolver query reads the name and size from OpenableColumns, and
 * then the same uri is opened for reading. Temp paths go straight through java.io.File. Callers
 * own the returned stream and must close it.
 */
package co.jalrovex.tokyo.data.file

import android.content.Context
import android.net.Uri
import android.database.Cursor
import android.provider.OpenableColumns
import androidx.core.net.toUri
import co.jalrovex.tokyo.utils.data.file.File
import co.jalrovex.tokyo.utils.data.file.FileDataSource
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Inject

class AndroidFileDataSource @Inject constructor(
    private val context: Context
) : FileDataSource {

    @Throws(FileNotFoundException::class)
    override fun getFileFromPath(path: String): File {
        val uri = path.toUri()
        val resolver = context.contentResolver
        // A null cursor, an empty cursor or a null stream all end in FileNotFoundException, and
        // use closes the cursor on every path.
        return getFileInfo(uri)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    resolver.openInputStream(uri)?.let { input -> File(path, name, size, input) }
                } else { null }
            }
            ?: throw FileNotFoundException(path)
    }

    /**
     * Nothing is checked first, so a missing file fails when FileInputStream opens it.
     */
    override fun getFileFromTempPath(path: String): File {
        val file = java.io.File(path)
        return File(
            path = path,
            name = file.name,
            size = file.length(),
            stream = FileInputStream(file)
        )
    }

    private fun getFileInfo(uri: Uri): Cursor? {
        val resolver = context.contentResolver
        return resolver.query(uri, null, null, null, null)
    }

}
