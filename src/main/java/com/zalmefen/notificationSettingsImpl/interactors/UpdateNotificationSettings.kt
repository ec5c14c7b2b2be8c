/*
 * Applies user changes from the notification settings switches and time pickers to the
 * NotificationSettingsRepository. Every repository write happens between dataLocker.lock() and
 * dataLocker.unlock(), with the unlock in a finally block and log lines around each step. The ads
 * switch calls SetSubscribedToNewsAndAds first, touches the repository only on success, and
 * reports the outcome as UpdateResult. The four other methods first write a value to AppSettings,
 * then read, change and save the stored settings, returning nothing and letting exceptions
 * propagate. All methods are suspend functions and must be called from a coroutine.
 */
package com.zalmefen.notificationSettingsImpl.interactors

import app.prefs.AppSettings
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import notificationSettings.NotificationSettings
import notificationSettings.NotificationSettingsRepository

class UpdateNotificationSettings(
    private val dataLocker: DataLocker,
    private val repository: NotificationSettingsRepository,
    private val userPreference: AppSettings,
    private val setSubscribedToNewsAndAds: SetSubscribedToNewsAndAds
) {

    /**
     * Returned only by onAdsSwitchStateChanged, and Error passes on the NetworkError from the
     * subscription call unchanged.
     */
    sealed class UpdateResult {
        data class Error(val networkError: NetworkError) : UpdateResult()
        data object Success : UpdateResult()
    }

    suspend fun onAdsSwitchStateChanged(isChecked: Boolean): UpdateResult{
        // The network call runs before any local write, so the stored adsEnabled changes only
        // after the call succeeds. On Error the repository is left untouched.
        val networkResult = setSubscribedToNewsAndAds.execute(isSubscribed = isChecked)
        return when (networkResult) {
            is SetSubscribedToNewsAndAds.Result.Error -> UpdateResult.Error(networkError = networkResult.networkError)
            is SetSubscribedToNewsAndAds.Result.Success -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Uses repository.update with a block rather than the get, mutate and save
                    // sequence the other methods use.
                    repository.update { adsEnabled = isChecked }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // Reached only if update completed. An exception from update or unlock propagates
                // instead of returning Success.
                UpdateResult.Success
            }
        }
    }

    suspend fun onDndSwitchStateChanged(isChecked: Boolean){
        // The preference is written before the lock is taken, so if the repository step fails,
        // isDebugMode already holds the new value.
        userPreference.isDebugMode = isChecked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If get() returns null, the !! throws a NullPointerException inside try. The finally
            // block still unlocks and the exception reaches the caller.
            val settings = repository.get()!!
            settings.dndEnabled = isChecked
            repository.save(settings)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Here userPreference.isFirstLaunch mirrors dndTimeRangeSpecified.
     */
    suspend fun onSpecifyTimeSwitchStateChanged(isChecked: Boolean){
        // Same ordering as the DND switch: the preference changes before the lock, and a failing
        // repository step does not undo it.
        userPreference.isFirstLaunch = isChecked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val settings = repository.get()!!
            settings.dndTimeRangeSpecified = isChecked
            repository.save(settings)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Example: hours 22 and minutes 30 give 22*60+30 = 1350 for setMapZoom, while startTime
     * becomes Time(22, 30). Neither argument is range-checked.
     */
    suspend fun onFromTimeChanged(hours: Int, minutes: Int){
        // Stored as minutes since midnight
        userPreference.setMapZoom(hours * 60 + minutes)
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val settings = repository.get()!!
            settings.startTime = NotificationSettings.Time(hours, minutes)
            repository.save(settings)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Example: hours 7 and minutes 15 give 435 for setColumnCount, and endTime becomes Time(7,
     * 15). No comparison with startTime is made, so an end earlier than the start is stored as
     * given.
     */
    suspend fun onToTimeChanged(hours: Int, minutes: Int){
        // Stored as minutes since midnight
        userPreference.setColumnCount(hours * 60 + minutes)
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val settings = repository.get()!!
            // Replaces endTime with a new Time object instead of editing the existing one, and the
            // whole settings object is then saved.
            settings.endTime = NotificationSettings.Time(hours, minutes)
            repository.save(settings)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
