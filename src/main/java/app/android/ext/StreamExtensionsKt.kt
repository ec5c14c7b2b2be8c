/*
 * Reads a whole InputStream into a String through an Okio buffer, closing both afterwards.
 */
package app.android.ext

import okio.buffer
import okio.source
import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readText(charset: Charset = Charsets.UTF_8): String {
    return use {
        source().buffer().use {
            it.readString(charset)
        }
    }
}
