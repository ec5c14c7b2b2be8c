/*
 * Holds refresh listeners and notifies each in list order when refreshed; setting a new list
 * replaces the previous one.
 */
package preferences.store

import app.prefs.PreferencesRefresher
import app.prefs.RefreshListener

class PreferencesStore : PreferencesRefresher, PreferencesReceiver {

    private val preferences = mutableListOf<RefreshListener>()

    override fun refresh() = preferences.forEach(RefreshListener::onRefresh)

    override fun setPreferences(preferences: List<RefreshListener>) {
        // Clearing first keeps listeners from earlier calls from piling up.
        this.preferences.clear()
        this.preferences.addAll(preferences)
    }
}
