/*
 * Accepts the list of refresh listeners to notify on refresh.
 */
package preferences.store

import app.prefs.RefreshListener

interface PreferencesReceiver {

    fun setPreferences(preferences: List<RefreshListener>)
}
