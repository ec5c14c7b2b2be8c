package app.prefs

/**
 * Tells every registered [RefreshListener] to re-read its preferences.
 */
interface PreferencesRefresher {
    fun refresh()
}
