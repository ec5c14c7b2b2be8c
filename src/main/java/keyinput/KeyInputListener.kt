package keyinput

import android.view.KeyEvent
import androidx.compose.ui.node.g_2

/**
 * A node that receives key events through [onKeyEvent] and [onPreKeyEvent].
 */
interface KeyInputListener : g_2 {

    /**
     * Return true to stop further dispatch of the event.
     */
    fun onKeyEvent(event: KeyEvent): Boolean

    fun onPreKeyEvent(event: KeyEvent): Boolean
}
