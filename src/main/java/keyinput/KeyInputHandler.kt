/*
 * Node contract that receives raw Android key events in a pre phase and a main phase.
 */
package keyinput

import androidx.compose.ui.node.g_2

internal interface KeyInputHandler : g_2 {

    fun onPreKeyEvent(keyEvent: android.view.KeyEvent): Boolean

    fun onKeyEvent(keyEvent: android.view.KeyEvent): Boolean
}
