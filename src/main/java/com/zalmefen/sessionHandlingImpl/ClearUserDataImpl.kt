/*
 * Refreshes the feature preferences holder, then sets the stored duration setting to -1, logging
 * any refresh failure instead of letting it propagate.
 */
package com.zalmefen.sessionHandlingImpl

import app.prefs.PreferencesRefresher
import app.prefs.SettingsStore
import app.session.VoidCallback
import com.zalmefen.utils.AppLogger

class ClearUserDataImpl(
    private val appPreference: SettingsStore,
    private val featurePreferencesHolder: PreferencesRefresher,
) : VoidCallback {

    override fun invoke() {
        // Failures are logged, not rethrown, so the user id is still reset to -1.
        try {
            featurePreferencesHolder.refresh()
        } catch (exception: Throwable) {
            AppLogger.logThrowable(this, CleanUserPreferenceError(exception))
        }
        appPreference.duration = -1L
    }

    /**
     * Wraps the caught throwable as its cause so the logged entry has a type of its own for this
     * failure and still carries the original error.
     */
    private class CleanUserPreferenceError(cause: Throwable) :
        Throwable(cause = cause)
}
