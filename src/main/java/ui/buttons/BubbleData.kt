/*
 * Holds a text string together with a callback that takes a string.
 */
package ui.buttons

data class BubbleData(val text: String, val onUrlClick: (String) -> Unit)
