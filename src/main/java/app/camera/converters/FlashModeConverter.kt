/*
 * Converts Flash values to their text names and back; formatting and parsing are exact inverses.
 */
package app.camera.converters

import io.fotoapparat.parameter.Flash

fun Flash.formatFlashMode(): String {
    return when (this) {
        Flash.Auto -> "auto"
        Flash.Off -> "off"
        Flash.AutoRedEye -> "red-eye"
        Flash.On -> "on"
        Flash.Torch -> "torch"
    }
}

/**
 * Unknown or differently cased text returns null.
 */
fun String.parseFlashMode(): Flash? {
    return when (this) {
        "auto" -> Flash.Auto
        "off" -> Flash.Off
        "red-eye" -> Flash.AutoRedEye
        "on" -> Flash.On
        "torch" -> Flash.Torch
        else -> null
    }
}
