// Stand-in for Fotoapparat's camera preview view (io.fotoapparat.view.CameraView): the surface a picture is taken from.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The preview area. There is no camera preview stream in this build, so a picture is what the view
 * shows at that moment, at its size (mirrored for the front camera, as a selfie preview is).
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal fun capture(mirrored: Boolean): Bitmap {
        val width = width.takeIf { it > 0 } ?: DEFAULT_WIDTH
        val height = height.takeIf { it > 0 } ?: DEFAULT_HEIGHT
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (mirrored) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        draw(canvas)
        return bitmap
    }

    private companion object {
        const val DEFAULT_WIDTH = 640
        const val DEFAULT_HEIGHT = 480
    }
}
