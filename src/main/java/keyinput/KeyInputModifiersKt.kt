package keyinput

import androidx.compose.ui.Modifier

/**
 * Adds a [KeyInputElement] to this [Modifier] that passes key events to [onKeyEvent].
 */
fun Modifier.onKeyEvent(onKeyEvent: (ComposeKeyEvent) -> Boolean) = this then KeyInputElement(
    onKeyEvent = onKeyEvent,
    onPreKeyEvent = null
)

/**
 * Adds a [KeyInputElement] to this [Modifier] that passes preview key events to [onPreviewKeyEvent].
 */
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (ComposeKeyEvent) -> Boolean) = this then KeyInputElement(
    onKeyEvent = null,
    onPreKeyEvent = onPreviewKeyEvent
)
