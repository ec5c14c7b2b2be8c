/*
 * Translates between focus-mode strings and FocusMode values in both directions, pairing each of
 * the seven modes with one string.
 */
package app.camera.converters

import io.fotoapparat.parameter.FocusMode

/**
 * Any other string, such as "continuous", returns null.
 */
fun String.parseFocusMode(): FocusMode? {
    return when (this) {
        "auto" -> FocusMode.Auto
        "continuous-picture" -> FocusMode.ContinuousFocusPicture
        "continuous-video" -> FocusMode.ContinuousFocusVideo
        "edof" -> FocusMode.EDOF
        "fixed" -> FocusMode.Fixed
        "infinity" -> FocusMode.Infinity
        "macro" -> FocusMode.Macro
        else -> null
    }
}

/**
 * The when has no else branch, so a new FocusMode case will not compile until it gets a name here.
 */
fun FocusMode.formatFocusMode(): String {
    return when (this) {
        FocusMode.Auto -> "auto"
        FocusMode.ContinuousFocusPicture -> "continuous-picture"
        FocusMode.ContinuousFocusVideo -> "continuous-video"
        FocusMode.EDOF -> "edof"
        FocusMode.Fixed -> "fixed"
        FocusMode.Infinity -> "infinity"
        FocusMode.Macro -> "macro"
    }
}
