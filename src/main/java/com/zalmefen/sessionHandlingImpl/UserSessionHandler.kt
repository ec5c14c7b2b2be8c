/*
 * Loads a user session through a fixed chain of steps. First it sets the language from msid and
 * updates support chat contact info for id. Then it refreshes featuring, and a featuring error
 * clears user data and is returned at once. Otherwise it stores id, refreshes suggestion
 * placeholders, reports and saves the profile city's location, and schedules periodic location
 * tracking. It ends in Success.
 */
package com.zalmefen.sessionHandlingImpl

import analytics.core.LocationCallback2
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import featuring.FeaturingManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppSettings
import app.prefs.SettingsStore
import profile.GetCurrentProfile
import app.session.SessionLoader
import app.session.VoidCallback
import supportchat.SupportChatManager
import app.workers.scheduling.WorkScheduler

class UserSessionHandler(
    private val appPreference: SettingsStore,
    private val userPreference: AppSettings,
    private val clearUserData: VoidCallback,
    private val featuringManager: FeaturingManager,
    private val backgroundWorkManager: WorkScheduler,
    private val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
    private val getCurrentProfile: GetCurrentProfile,
    private val crashAnalytics: LocationCallback2,
    private val supportChatManager: SupportChatManager,
) : SessionLoader {

    /**
     * The language and support chat steps run even when featuring later fails. Every step after
     * the featuring check runs only when featuring succeeded.
     */
    override suspend fun loadSession(id: Long, msid: String): SessionLoader.SessionResult {
        loadCountryCode(msid)
        loadZyendeskAppId(id)

        when (val featuringResult = loadFeaturing()) {
            is SessionLoader.SessionResult.Error -> {
                // User data is cleared before the same Error instance is returned, so the caller
                // gets the featuring error unchanged.
                clearUserData()
                return featuringResult
            }

            SessionLoader.SessionResult.Success -> Unit
        }
        loadAppPrefsData(id)
        loadPlaceholders()
        loadLocationAnalytics()
        startBackgroundWork()

        return SessionLoader.SessionResult.Success
    }

    private fun loadCountryCode(msid: String) {
        userPreference.setLanguage(msid)
    }

    /**
     * The contact update runs on the Main dispatcher, and loadSession suspends until it finishes.
     */
    private suspend fun loadZyendeskAppId(id: Long) = withContext(Dispatchers.Main) {
        supportChatManager.updateContactInfo(id)
    }

    private suspend fun loadFeaturing(): SessionLoader.SessionResult =
        when (val fResponse = featuringManager.updateFeaturing(true)) {
            FeaturingManager.UpdateResult.Success -> SessionLoader.SessionResult.Success
            is FeaturingManager.UpdateResult.Error -> SessionLoader.SessionResult.Error(fResponse.error)
        }

    private fun loadAppPrefsData(id: Long) {
        // The session id is written to the duration property as it is.
        appPreference.duration = id
    }

    // TODO добавить обработку ошибок через результат
    private suspend fun loadPlaceholders() {
        loadAndUpdateSuggestPlaceholders.execute()
    }

    // TODO добавить обработку ошибок через результат
    private suspend fun loadLocationAnalytics() {
        // Every throwable except cancellation is swallowed, including a failed cast when the profile result is not a
        // success, so location loading never fails the session start.
        try {
            // Any other ProfileResult makes this cast throw ClassCastException, and the Throwable
            // catch below ends the step with no location saved.
            val result = getCurrentProfile.execute(false) as GetCurrentProfile.ProfileResult.CurrentProfileSuccess
            result.profile.city.also {
                val coordinates = it.location
                val cityName = it.name
                // Both the city name and its coordinates must be non-null. If either is missing,
                // nothing is reported or stored.
                if (cityName != null && coordinates != null) {
                    // The same latitude and longitude go to the analytics callback and then to
                    // user settings.
                    crashAnalytics.onLocation(
                        latitude = coordinates.latitude,
                        longitude = coordinates.longitude,
                        where = "UserSessionHandler class",
                    )
                    userPreference.saveLocation(
                        latitude = coordinates.latitude,
                        longitude = coordinates.longitude,
                        localityName = cityName,
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the calling coroutine still stops
            // loadSession instead of being swallowed below.
            throw e
        } catch (e: Throwable) {
            // ignore
        }
    }

    private fun startBackgroundWork() {
        backgroundWorkManager.schedulePeriodicLocationTracking()
    }

}
