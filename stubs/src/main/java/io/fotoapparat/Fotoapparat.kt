// Stand-in for Fotoapparat's camera controller (io.fotoapparat.Fotoapparat; Fotoapparat is not served): takes pictures from its CameraView.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPosition
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

/**
 * Runs the chosen camera into its CameraView between start() and stop(); takePicture() gives the
 * picture, which PhotoResult.saveToFile writes as a JPEG file.
 */
class Fotoapparat private constructor(
    private val context: Context,
    private val view: CameraView,
    private var lensPosition: LensPosition,
    private var configuration: CameraConfiguration,
) {
    /** True between start() and stop(). */
    var isStarted: Boolean = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /** Changes camera and settings; a camera the selector refuses keeps the current one. */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        AVAILABLE.lensPosition()?.let { this.lensPosition = it }
        configuration = cameraConfiguration
    }

    fun takePicture(): PhotoResult =
        PhotoResult(view.capture(mirrored = lensPosition == LensPosition.Front), configuration.jpegQuality)

    class Builder internal constructor(private val context: Context) {
        private var view: CameraView? = null
        private val lensPosition: LensPositionSelector = back()
        private var configuration: CameraConfiguration = CameraConfiguration.default()

        fun into(view: CameraView): Builder = apply { this.view = view }

        fun build(): Fotoapparat {
            val target = requireNotNull(view) { "call into(cameraView) before build()" }
            return Fotoapparat(context, target, AVAILABLE.lensPosition() ?: LensPosition.Back, configuration)
        }
    }

    companion object {
        private val AVAILABLE = listOf(LensPosition.Back, LensPosition.Front)

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }
}
