/*
 * Single callback through which an object is asked to refresh; AppSettings extends it.
 */
package app.prefs

interface RefreshListener {
    fun onRefresh()
}
