/*
 * Reads the stored period from PeriodRepository while holding DataLocker and copies it into a
 * Result. The lock is taken before repository.get() and released in the finally block, so unlock
 * runs whether the read returns or throws.
 */
package com.zalmefen.editTaskImpl.pages.period.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import repository.PeriodRepository

class GetTaskPeriod internal constructor(
    private val dataLocker: DataLocker,
    private val repository: PeriodRepository
) {
    suspend fun execute(): Result {
        val locker = dataLocker
        log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            // If no period is stored, !! throws a NullPointerException, which reaches the caller
            // only after the finally block has unlocked.
            val result = with(repository.get()!!) {
                Result(
                    startDate = startDate,
                    isStartDateChangedByUser = isStartDateChangedByUser,
                    endDate = endDate,
                    isEndDateChangedByUser = isEndDateChangedByUser
                )
            }
            log(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Result copies all four stored fields, so callers never touch the repository's model type.
     */
    data class Result internal constructor(
        val startDate: Long,
        val isStartDateChangedByUser: Boolean,
        val endDate: Long,
        val isEndDateChangedByUser: Boolean
    )
}
