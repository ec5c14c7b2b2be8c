/*
 * Declares two InputEvent callbacks, a pre-event one and a main one, each returning a Boolean.
 */
package input

import androidx.compose.ui.node.g_2

internal interface InputEventHandler : g_2 {
    fun onPreEvent(event: InputEvent): Boolean
    fun onEvent(event: InputEvent): Boolean
}
