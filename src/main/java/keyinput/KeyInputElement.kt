/*
 * A modifier element that carries optional key and pre-key callbacks. create builds a KeyInputNode
 * with them, and update hands newer callbacks to an existing node.
 */
package keyinput

import androidx.compose.ui.node.ModifierNodeElement

internal class KeyInputElement(
    private val onKeyEvent: ((ComposeKeyEvent) -> Boolean)?,
    private val onPreKeyEvent: ((ComposeKeyEvent) -> Boolean)?
) : ModifierNodeElement<KeyInputNode>() {
    override fun create() = KeyInputNode(onKeyEvent, onPreKeyEvent)

    override fun update(node: KeyInputNode) {
        node.setOnKeyEvent(onKeyEvent)
        node.setOnPreKeyEvent(onPreKeyEvent)
    }

    /**
     * Lambdas are compared by reference, so a new lambda instance makes the element unequal and
     * leads to update being called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyInputElement) return false
        if (onKeyEvent !== other.onKeyEvent) return false
        if (onPreKeyEvent !== other.onPreKeyEvent) return false
        return true
    }

    /**
     * A null callback hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = onKeyEvent.hashCode()
        result = 31 * result + onPreKeyEvent.hashCode()
        return result
    }
}
