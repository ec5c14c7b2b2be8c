/*
 * Converts a file-scheme Uri to a File, throwing IllegalArgumentException for other schemes or a
 * null path.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    if (scheme != "file") throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
    if (path == null) throw IllegalArgumentException("Uri path is null: $this")
    return File(path!!)
}
