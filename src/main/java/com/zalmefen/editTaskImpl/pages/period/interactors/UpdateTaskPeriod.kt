/*
 * Writes a new start or end date into the task record held by the period repository, under a
 * shared DataLocker. Each update locks, reads the record, sets the date and its changed-by-user
 * flag, saves, then unlocks in a finally block, logging around each step.
 */
package com.zalmefen.editTaskImpl.pages.period.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import repository.PeriodRepository

class UpdateTaskPeriod(
    private val locker: DataLocker,
    private val repository: PeriodRepository
) {
    suspend fun updateEndDate(endDate: Long, isChangedByUser: Boolean, isClearing: Boolean) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")

        // The lock is released even when locking or the update fails
        try {
            locker.lock()

            AppLogger.debug(locker, "DataLocker, before block", "DataStore")

            // A null record throws here, and the finally block still unlocks.
            val taskData = repository.get()!!

            taskData.endDate = endDate

            // Clearing always resets the flag. Otherwise it becomes true if this call is
            // user-driven or the flag was already true, e.g. flag true and isChangedByUser false
            // gives true.
            taskData.isEndDateChangedByUser = when {
                isClearing -> false
                isChangedByUser.not() && taskData.isEndDateChangedByUser.not() -> false
                else -> true
            }

            // The save happens under the lock, so another update using the same locker cannot
            // write between this read and save.
            repository.save(taskData)

            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateStartDate(startDate: Long, isChangedByUser: Boolean, isClearing: Boolean) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")

        // The lock is released even when locking or the update fails
        try {
            locker.lock()

            AppLogger.debug(locker, "DataLocker, before block", "DataStore")

            val taskData = repository.get()!!
            taskData.startDate = startDate

            // Same flag rule as for the end date.
            taskData.isStartDateChangedByUser = when {
                isClearing -> false
                isChangedByUser.not() && taskData.isStartDateChangedByUser.not() -> false
                else -> true
            }

            repository.save(taskData)

            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
