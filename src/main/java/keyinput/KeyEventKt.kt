package keyinput

import android.view.KeyEvent

/**
 * Helper method to extract the [Key] from a [KeyEvent].
 */
val android.view.KeyEvent.key: Key
    get() = keyCode.toKey()

/**
 * Returns the type `Down`, `Up` or `Unknown` of this [KeyEvent].
 */
val android.view.KeyEvent.type: KeyAction
get() {
    // ACTION_MULTIPLE and any other action map to Unknown, so callers must not treat "not KeyDown"
    // as KeyUp.
    return when (action) {
        android.view.KeyEvent.ACTION_DOWN -> KeyAction.KeyDown
        android.view.KeyEvent.ACTION_UP -> KeyAction.KeyUp
        else -> KeyAction.Unknown
    }
}

/**
 * Returns the utf16CodePoint associated with the [KeyEvent].
 */
val android.view.KeyEvent.utf16CodePoint: Int
get() = unicodeChar

/**
 * Returns whether the Alt modifier is pressed.
 */
val android.view.KeyEvent.isAltPressed: Boolean
get() = isAltPressed

/**
 * Returns whether the Ctrl modifier is pressed.
 */
val android.view.KeyEvent.isCtrlPressed: Boolean
get() = isCtrlPressed

/**
 * Returns whether the Shift modifier is pressed.
 */
val android.view.KeyEvent.isShiftPressed: Boolean
get() = isShiftPressed
