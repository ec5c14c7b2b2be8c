package app.camera.converters

import io.fotoapparat.parameter.a_2

/**
 * Matching is exact; unknown strings, including other letter case, return null rather than
 * throwing.
 */
fun String.parseAntiBanding(): a_2? {
    return when (this) {
        "auto" -> a_2.a_3
        "50hz" -> a_2.b_2
        "60hz" -> a_2.c_2
        "off" -> a_2.d_2
        else -> null
    }
}

fun a_2.formatAntiBanding(): String {
    return when (this) {
        a_2.a_3 -> "auto"
        a_2.b_2 -> "50hz"
        a_2.c_2 -> "60hz"
        a_2.d_2 -> "off"
    }
}
