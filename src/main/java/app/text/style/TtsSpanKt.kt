package app.text.style

import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * Convert `ttsAnnotation` to an instance of [android.text.style.TtsSpan].
 */
internal fun TtsAnnotation.toTtsSpan(): android.text.style.TtsSpan {
    // TtsAnnotation must be sealed for this single-branch when to compile, so a new subtype needs
    // a branch here.
    return when (this) {
        is VerbatimTtsAnnotation -> toVerbatimTtsSpan()
    }
}

/**
 * Convert `verbatimTtsAnnotation` to an instance of [android.text.style.TtsSpan].
 */
internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): android.text.style.TtsSpan {
    return android.text.style.TtsSpan.VerbatimBuilder(verbatim).build()
}
