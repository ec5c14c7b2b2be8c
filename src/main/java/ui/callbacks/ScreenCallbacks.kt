/*
 * Declares three no-argument, no-result hooks for screen events.
 */
package ui.callbacks

interface ScreenCallbacks {
    fun onDismiss()

    fun onUserClick()

    fun onRefresh()
}
