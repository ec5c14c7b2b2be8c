package app.camera.converters

import android.hardware.Camera
import io.fotoapparat.parameter.f_2

/**
 * Passes width before height; for example 1920x1080 becomes f_2(1920, 1080).
 */
fun Camera.Size.toCameraResolution() = f_2(width, height)
