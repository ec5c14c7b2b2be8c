/*
 * Converts anti-banding strings to AntiBandingMode values and back; parsing returns null for
 * unknown text.
 */
package app.camera.converters

import io.fotoapparat.parameter.AntiBandingMode

/**
 * Matching is exact and case-sensitive, so "50Hz" gives null.
 */
fun String.parseAntiBanding(): AntiBandingMode? {
    return when (this) {
        "auto" -> AntiBandingMode.Auto
        "50hz" -> AntiBandingMode.HZ50
        "60hz" -> AntiBandingMode.HZ60
        "off" -> AntiBandingMode.None
        else -> null
    }
}

fun AntiBandingMode.formatAntiBanding(): String {
    return when (this) {
        AntiBandingMode.Auto -> "auto"
        AntiBandingMode.HZ50 -> "50hz"
        AntiBandingMode.HZ60 -> "60hz"
        AntiBandingMode.None -> "off"
    }
}
