package app.camera.converters

import android.hardware.Camera
import io.fotoapparat.parameter.Resolution

/**
 * Passes width before height; for example 1920x1080 becomes Resolution(1920, 1080).
 */
fun Camera.Size.toCameraResolution() = Resolution(width, height)
