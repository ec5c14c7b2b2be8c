// Stand-in for Fotoapparat's taken picture (io.fotoapparat.result.PhotoResult).
package io.fotoapparat.result

import android.graphics.Bitmap
import io.fotoapparat.exception.FileSaveException
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A picture as a bitmap; saveToFile writes it as JPEG. */
class PhotoResult internal constructor(private val bitmap: Bitmap, private val jpegQuality: Int) {

    /**
     * Compresses the bitmap to JPEG at jpegQuality, unlike Fotoapparat, which writes the camera's
     * own encoded JPEG bytes.
     */
    fun saveToFile(file: File): PendingResult<Unit> =
        PendingResult(writer.submit(Callable {
            try {
                FileOutputStream(file).use { out ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)) {
                        throw java.io.IOException("JPEG encoding failed")
                    }
                }
            } catch (e: Exception) {
                throw FileSaveException(e)
            }
        }))

    private companion object {
        val writer = Executors.newSingleThreadExecutor { Thread(it, "fotoapparat-save").apply { isDaemon = true } }
    }
}
