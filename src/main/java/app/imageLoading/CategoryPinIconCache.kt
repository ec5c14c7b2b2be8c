/*
 * Downloads a zip of category pin icons, checks it, unpacks it into the app's files directory, and
 * decodes single icons from there. downloadZip streams the response body into a zip file, confirms
 * that every entry name resolves inside the icon directory, extracts with zip4j, and resumes the
 * caller once with Success or Error. loadCategoryIcon reads only from disk, so it finds downloaded
 * icons only after a successful download. Both paths share the files directory layout set by the
 * companion constants.
 */
package app.imageLoading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import analytics.core.LocationCallback2
import com.zalmefen.data.utils.ServerUrlResolver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import okhttp3.Response
import net.lingala.zip4j.ZipFile as Zip4jFile

class CategoryPinIconCache(
    private val context: Context,
    private val crashAnalytics: LocationCallback2
) {
    sealed class CacheResult {
        data object Success : CacheResult()
        data object Error : CacheResult()
    }

    /**
     * Returns the archive path, making parent folders and an empty file if needed; a second call
     * gives the same path, and createNewFile leaves an existing file in place.
     */
    private fun createZipFile(): File {
        return File(
            context.filesDir,
            "category_pin_icons/${CATEGORY_PIN_ZIP}"
        ).also { file ->
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
    }

    private fun createDefaultBitmap(): Bitmap {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.category_pin_default))
        val bitmap = when {
            // Drawables without a real size report a width or height of zero or below, so a 1x1
            // bitmap keeps Bitmap.createBitmap from failing.
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 -> {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            else -> {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
        }

        val canvas = Canvas(bitmap)
        // Bounds match the canvas so the drawable fills the whole bitmap, including the 1x1 case.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun createIconDir(): File {
        return File(context.filesDir, CATEGORY_PIN_DIR).apply { mkdirs() }
    }

    /**
     * Resolves each entry against the target directory with canonical paths, so a name such as
     * ../x.png lands outside basePath and throws before anything is extracted.
     */
    private fun requireEntriesInside(zipFile: File, targetDir: File) {
        val basePath = targetDir.canonicalFile.toPath()
        ZipFile(zipFile).use { zip ->
            val entries = zip.entries()
            while (entries.hasMoreElements()) {
                val name = entries.nextElement().name
                val entryPath = File(targetDir, name).canonicalFile.toPath()
                if (!entryPath.startsWith(basePath)) {
                    throw IOException("Zip entry is outside of the target directory: $name")
                }
            }
        }
    }

    // Downloads the icon archive and unpacks it into the icon directory.
    suspend fun downloadZip(): CacheResult = suspendCoroutine { cont ->
        val call = OkHttpClient().newCall(
            Request.Builder().url(ServerUrlResolver.categoryPinUrl()).build()
        )

        // OkHttp runs these callbacks on its own thread; each path below resumes the continuation
        // exactly once.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resume(CacheResult.Error)
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body ends with Error and is not reported to crashAnalytics.
                val body = response.body ?: run {
                    cont.resume(CacheResult.Error)
                    return
                }

                var input: InputStream? = null
                var output: FileOutputStream? = null

                try {
                    val buffer = ByteArray(2048)

                    input = body.byteStream()
                    output = FileOutputStream(createZipFile())

                    // Copies 2048 bytes at a time until read returns -1 at end of stream.
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }

                    // Closing here flushes the archive before it is reopened for checking and
                    // extraction; the second close in finally then does nothing more.
                    output.close()
                    val zipFile = createZipFile()
                    val iconDir = createIconDir()
                    // Must run before extractAll so a bad entry stops extraction entirely and the
                    // failure goes to the catch block.
                    requireEntriesInside(zipFile, iconDir)
                    Zip4jFile(zipFile).extractAll(iconDir.path)
                    cont.resume(CacheResult.Success)
                } catch (ex: Exception) {
                    // Any exception from copying, checking or extracting is reported, then mapped
                    // to Error.
                    crashAnalytics.onError(ex)
                    cont.resume(CacheResult.Error)
                } finally {
                    input?.close()
                    output?.close()
                }
            }
        })
    }

    // Falls back to the cached default icon, then to the bundled drawable.
    fun loadCategoryIcon(categoryId: Long): Bitmap {
        // For categoryId 42 this tries filesDir/category_pin_icons/42.png; decodeFile returns null
        // when that file is missing or unreadable, which moves on to the next source.
        return BitmapFactory.decodeFile(
            createIconDir().path + "/${categoryId}.png"
        ) ?: BitmapFactory.decodeFile(
            createIconDir().path + "/default.png"
        ) ?: createDefaultBitmap()
    }

    companion object {
        /**
         * The archive is written inside CATEGORY_PIN_DIR, the same folder the icons are extracted
         * into.
         */
        private const val CATEGORY_PIN_ZIP = "category_pin_icons.zip"
        private const val CATEGORY_PIN_DIR = "category_pin_icons"
    }
}
