/*
 * Lets a caller receive a produced text as a single string.
 */
package text.callback

interface TextCallback {
    fun onTextResult(text: String)
}
