/*
 * Display contract the binder drives: opening a URL and toggling progress.
 */
package mailru.auth

interface GalveTorView {
    fun openUrl(url: String)

    fun setProgressVisible(isVisible: Boolean)
}
