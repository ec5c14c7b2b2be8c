/*
 * Reads the stored notification settings while holding the shared DataLocker and returns either
 * the end or the start time as an hours and minutes pair. Both methods lock, read the repository,
 * copy one time into a Result and release the lock in a finally block, with debug logs around each
 * step.
 */
package com.zalmefen.notificationSettingsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import notificationSettings.NotificationSettingsRepository

class GetNotificationSettingsTime(
    private val locker: DataLocker,
    private val repository: NotificationSettingsRepository,
) {
    suspend fun getEndTime(): Result {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws if the repository returns null; the finally block
            // still unlocks in that case.
            val settings = repository.get()!!
            val result = Result(settings.endTime.hours, settings.endTime.minutes)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun getStartTime(): Result {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val settings = repository.get()!!
            val result = Result(settings.startTime.hours, settings.startTime.minutes)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Values are copied as they are from the stored time, with no range check.
     */
    data class Result(val hours: Int, val minutes: Int)
}
