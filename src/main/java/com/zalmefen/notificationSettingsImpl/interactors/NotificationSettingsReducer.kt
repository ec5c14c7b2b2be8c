/*
 * Reads stored notification settings while holding the DataLocker and turns them into a UI state
 * for BaseReducer. reduceState locks, reads from the repository and releases the lock in a finally
 * block. It then maps the result into a Success state, or returns Empty when the repository has
 * nothing.
 */
package com.zalmefen.notificationSettingsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import notificationSettings.NotificationSettingsRepository

class NotificationSettingsReducer(
    private val dataLocker: DataLocker,
    private val settingsRepository: NotificationSettingsRepository,
) : BaseReducer<NotificationSettingsReducer.State>() {

    /**
     * Success carries the mapped settings, and Empty means the repository returned null.
     */
    sealed class State {

        data class Success(
            val isDndEnabled: Boolean,
            val isAdsEnabled: Boolean,
            val isDndTimeRangeSpecified: Boolean,
            val startTime: Time,
            val endTime: Time,
            val hasError: Boolean,
        ) : State() {
            /**
             * Hours and minutes are copied unchanged from the repository's time fields, with no
             * range check here.
             */
            data class Time(
                val hours: Int,
                val minutes: Int,
            )
        }

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val settings = try {
            // The lock call sits inside try, so unlock runs even if lock or get throws.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // No stored settings: the locker is still released by the finally block.
            val result = settingsRepository.get()
                ?: return State.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // Mapping happens after unlock, so the lock is held only for the repository read.
        return State.Success(
            isDndEnabled = settings.dndEnabled,
            isAdsEnabled = settings.adsEnabled,
            isDndTimeRangeSpecified = settings.dndTimeRangeSpecified,
            startTime = State.Success.Time(
                hours = settings.startTime.hours,
                minutes = settings.startTime.minutes,
            ),
            endTime = State.Success.Time(
                hours = settings.endTime.hours,
                minutes = settings.endTime.minutes,
            ),
            hasError = settings.hasError,
        )
    }
}
