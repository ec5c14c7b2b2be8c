// Stand-in for ML Kit's face detector (com.google.mlkit.vision.face.FaceDetector): finds faces with android.media.FaceDetector.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.util.concurrent.Executors

/**
 * Finds faces in bitmap images on a worker thread with the platform's detector; the task fails for
 * images that are no bitmap. A face's tilt comes from the platform's Z pose.
 */
class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {
    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<List<Face>> {
        val source = TaskCompletionSource<List<Face>>()
        if (closed) {
            source.setException(IllegalStateException("detector is closed"))
            return source.task
        }
        worker.execute {
            try {
                val bitmap = image.bitmapInternal ?: throw IllegalArgumentException("only bitmap images are supported")
                source.setResult(detect(rotate(bitmap, image.rotationDegrees)))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun detect(bitmap: Bitmap): List<Face> {
        // The platform detector wants an RGB_565 bitmap of even width.
        val width = bitmap.width - bitmap.width % 2
        val copy = Bitmap.createBitmap(width, bitmap.height, Bitmap.Config.RGB_565)
        Canvas(copy).drawBitmap(bitmap, 0f, 0f, null)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = android.media.FaceDetector(width, bitmap.height, MAX_FACES).findFaces(copy, found)
        return (0 until count).mapNotNull { i ->
            found[i]?.let { face -> Face(face.pose(android.media.FaceDetector.Face.EULER_Z)) }
        }
    }

    override fun close() {
        closed = true
    }

    private companion object {
        const val MAX_FACES = 5
        val worker = Executors.newSingleThreadExecutor { Thread(it, "face-detector").apply { isDaemon = true } }
    }
}
