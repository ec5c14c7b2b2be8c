/*
 * Builds the initial notification settings and saves them while holding the shared DataLocker. The
 * subscription lookup runs first, outside the lock, so the lock is not held during that call. The
 * remaining fields come from AppSettings values, and one NotificationSettings record is written.
 * The lock is released in a finally block even if saving throws.
 */
package com.zalmefen.notificationSettingsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds
import com.zalmefen.utils.AppLogger
import notificationSettings.NotificationSettings
import notificationSettings.NotificationSettingsRepository
import app.prefs.AppSettings

class InitNotificationSettings(
    private val userPreference: AppSettings,
    private val locker: DataLocker,
    private val repository: NotificationSettingsRepository,
    private val isSubscribedToNewsAndAds: IsSubscribedToNewsAndAds,
) {

    /**
     * Splits a count of minutes into whole hours and remaining minutes by integer division. For
     * example, 90 gives 1 hour and 30 minutes, while -90 gives -1 and -30 because Kotlin division
     * truncates toward zero.
     */
    private fun splittedTime(time: Int): NotificationSettings.Time {
        val hours = time / 60
        return NotificationSettings.Time(hours = hours, minutes = time - 60 * hours)
    }

    suspend fun execute() {
        // An Error becomes null rather than false, so the save below can tell a failed lookup
        // apart from a user who is not subscribed.
        val isSubscribedRes: Boolean? = when (val isSubscribedResult = isSubscribedToNewsAndAds.execute()) {
            is IsSubscribedToNewsAndAds.Result.Error -> null
            is IsSubscribedToNewsAndAds.Result.Success -> isSubscribedResult.isSubscribed
        }

        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // A failed fetch saves false with hasError true; a success saves the value with
            // hasError false.
            repository.save(
                NotificationSettings(
                    dndEnabled = userPreference.isDebugMode,
                    dndTimeRangeSpecified = userPreference.isFirstLaunch,
                    startTime = splittedTime(userPreference.zoom),
                    endTime = splittedTime(userPreference.columnCount),
                    adsEnabled = isSubscribedRes ?: false,
                    hasError = isSubscribedRes == null,
                )
            )
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
