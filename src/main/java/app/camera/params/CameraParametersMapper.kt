/*
 * Writes the fields of a CameraConfiguration onto an android.hardware.Camera.Parameters object in
 * place. applyConfiguration hands off to applySettings, which calls one private helper per setting
 * in a fixed order. Flash, focus and antibanding modes become strings through converter extension
 * functions, and sizes and the fps range go through paired setters. ISO is written only under a
 * key the device already reports, and the same Parameters instance is changed and returned.
 */
package app.camera.params

import android.hardware.Camera
import app.camera.converters.formatAntiBanding
import app.camera.converters.formatFlashMode
import app.camera.converters.formatFocusMode
import camera.CameraConfiguration
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

object CameraParametersMapper {
    /**
     * Changes and returns the instance passed in rather than a copy, so the caller can use either
     * reference.
     */
    fun applyConfiguration(config: CameraConfiguration, parameters: Camera.Parameters): Camera.Parameters {
        applySettings(config, parameters)
        return parameters
    }

    private fun applySettings(config: CameraConfiguration, parameters: Camera.Parameters) {
        applyFlashMode(config.flashMode, parameters)
        applyFocusMode(config.focusMode, parameters)
        applyJpegQuality(config.jpegQuality, parameters)
        applyExposureCompensation(config.exposureCompensation, parameters)
        applyAntibanding(config.antiBanding, parameters)
        applyPreviewFpsRange(config.previewFpsRange, parameters)
        applyPreviewSize(config.previewSize, parameters)
        applyIsoSpeed(config.isoSpeed, parameters)
        applyPictureSize(config.pictureSize, parameters)
    }


    private fun applyFlashMode(flashMode: Flash, parameters: Camera.Parameters) {
        parameters.flashMode = flashMode.formatFlashMode()
    }

    private fun applyFocusMode(focusMode: FocusMode, parameters: Camera.Parameters) {
        parameters.focusMode = focusMode.formatFocusMode()
    }

    private fun applyPreviewFpsRange(fpsRange: FpsRange, parameters: Camera.Parameters) {
        parameters.setPreviewFpsRange(fpsRange.min, fpsRange.max)
    }

    private fun applyAntibanding(antiBanding: AntiBandingMode, parameters: Camera.Parameters) {
        parameters.antibanding = antiBanding.formatAntiBanding()
    }

    private fun applyJpegQuality(jpegQuality: Int, parameters: Camera.Parameters) {
        parameters.jpegQuality = jpegQuality
    }

    private fun applyExposureCompensation(exposureCompensation: Int, parameters: Camera.Parameters) {
        parameters.exposureCompensation = exposureCompensation
    }

    private fun applyPictureSize(size: Resolution, parameters: Camera.Parameters) {
        parameters.setPictureSize(size.width, size.height)
    }

    private fun applyPreviewSize(size: Resolution, parameters: Camera.Parameters) {
        parameters.setPreviewSize(size.width, size.height)
    }

    /**
     * A null isoSpeed leaves ISO untouched. Otherwise the first key in ISO_KEYS with a non-null
     * current value is used. On a device that reports only nv-picture-iso, the lookups for iso and
     * iso-speed return null, so the value goes under nv-picture-iso. If the device reports none of
     * the keys, nothing is set.
     */
    private fun applyIsoSpeed(isoSpeed: Int?, parameters: Camera.Parameters) {
        if (isoSpeed != null) {

            val key = ISO_KEYS.firstOrNull { parameters.get(it) != null }

            if (key != null) {
                parameters.set(key, isoSpeed)
            }

        }
    }

    // Parameter keys under which different devices expose the ISO setting
    private val ISO_KEYS = listOf("iso", "iso-speed", "nv-picture-iso")
}
