package camera

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

/**
 * The settings chosen for one camera session, which CameraParametersMapper writes onto the
 * camera's parameters; isoSpeed null leaves the camera's ISO as it is.
 */
data class CameraConfiguration(
    val flashMode: Flash,
    val focusMode: FocusMode,
    val jpegQuality: Int,
    val exposureCompensation: Int,
    val antiBanding: AntiBandingMode,
    val previewFpsRange: FpsRange,
    val previewSize: Resolution,
    val isoSpeed: Int?,
    val pictureSize: Resolution,
)
