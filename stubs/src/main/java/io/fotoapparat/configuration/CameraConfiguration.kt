// Stand-in for Fotoapparat's camera settings (io.fotoapparat.configuration.CameraConfiguration).
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode

/** The settings a picture is taken with; jpegQuality 0..100. */
data class CameraConfiguration(
    val flashMode: Flash = Flash.Off,
    val focusMode: FocusMode = FocusMode.ContinuousFocusPicture,
    val jpegQuality: Int = 90,
) {
    companion object {
        @JvmStatic
        fun default(): CameraConfiguration = CameraConfiguration()
    }
}
