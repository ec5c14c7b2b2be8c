/*
 * Callback interface with a single argument-free notification for a page change.
 */
package app.pages

interface PageListener {

    fun onPageChanged()
}
