/*
 * A node whose key callbacks can be replaced. Each raw event is wrapped in a ComposeKeyEvent
 * before it is passed to a callback.
 */
package keyinput

import androidx.compose.ui.Modifier

internal class KeyInputNode(
    private var onKeyEvent: ((ComposeKeyEvent) -> Boolean)?,
    private var onPreKeyEvent: ((ComposeKeyEvent) -> Boolean)?
) : Modifier.Node(), KeyInputHandler {

    /**
     * When no callback is set, this returns false and the event counts as not consumed.
     */
    override fun onPreKeyEvent(keyEvent: android.view.KeyEvent): Boolean {
        return onPreKeyEvent?.invoke(ComposeKeyEvent(keyEvent)) ?: false
    }

    /**
     * The setters are called from KeyInputElement.update, so the node stays the same object while
     * its callbacks change.
     */
    fun setOnKeyEvent(onKeyEvent: ((ComposeKeyEvent) -> Boolean)?) {
        this.onKeyEvent = onKeyEvent
    }

    fun setOnPreKeyEvent(onPreKeyEvent: ((ComposeKeyEvent) -> Boolean)?) {
        this.onPreKeyEvent = onPreKeyEvent
    }

    override fun onKeyEvent(keyEvent: android.view.KeyEvent): Boolean {
        return onKeyEvent?.invoke(ComposeKeyEvent(keyEvent)) ?: false
    }
}
