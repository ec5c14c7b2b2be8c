package app.camera.converters

import io.fotoapparat.parameter.b_2

/**
 * Returns the same strings parseFlashMode accepts, so formatting then parsing gives back the same
 * value.
 */
fun b_2.formatFlashMode(): String {
    return when (this) {
        b_2.a_2 -> "auto"
        b_2.c_2 -> "off"
        b_2.b_3 -> "red-eye"
        b_2.d_2 -> "on"
        b_2.e_2 -> "torch"
    }
}

fun String.parseFlashMode(): b_2? {
    return when (this) {
        "auto" -> b_2.a_2
        "off" -> b_2.c_2
        "red-eye" -> b_2.b_3
        "on" -> b_2.d_2
        "torch" -> b_2.e_2
        else -> null
    }
}
