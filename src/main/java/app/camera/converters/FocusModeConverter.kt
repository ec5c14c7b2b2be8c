package app.camera.converters

import io.fotoapparat.parameter.c_2

/**
 * Matching is exact and case-sensitive; an unsupported mode string returns null, so callers must
 * skip or filter it.
 */
fun String.parseFocusMode(): c_2? {
    return when (this) {
        "auto" -> c_2.a_2
        "continuous-picture" -> c_2.b_2
        "continuous-video" -> c_2.c_3
        "edof" -> c_2.d_2
        "fixed" -> c_2.e_2
        "infinity" -> c_2.f_2
        "macro" -> c_2.g_2
        else -> null
    }
}

fun c_2.formatFocusMode(): String {
    return when (this) {
        c_2.a_2 -> "auto"
        c_2.b_2 -> "continuous-picture"
        c_2.c_3 -> "continuous-video"
        c_2.d_2 -> "edof"
        c_2.e_2 -> "fixed"
        c_2.f_2 -> "infinity"
        c_2.g_2 -> "macro"
    }
}
