/*
 * Accepts file-scheme URIs whose c() value is neither null nor "android_asset", and converts them
 * to a File through UriUtils.toFile.
 */
package v9

import android.net.Uri
import app.uri.UriUtils
import coil.util.c
import java.io.File

class a_2 : b_2<Uri, File> {

    override fun a(data: Uri): Boolean {
        return data.scheme == "file" &&
            data.c().let { it != null && it != "android_asset" }
    }

    override fun b(data: Uri): File = UriUtils.toFile(data)
}
