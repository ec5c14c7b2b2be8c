/*
 * Declares a view contract with a single call that sets a title string.
 */
package app.changecard.webview

interface WebviewView {
    fun setTitle(title: String)
}
