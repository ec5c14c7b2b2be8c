/*
 * Saves the period carried by a TaskPeriodRequest into PeriodRepository. It does so under the same
 * DataLocker lock that GetTaskPeriod and TaskPeriodReducer take for their reads.
 */
package com.zalmefen.editTaskImpl.pages.period.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.utils.log
import model.PeriodData
import repository.PeriodRepository

class InitTaskPeriod internal constructor(
    private val dataLocker: DataLocker,
    private val repository: PeriodRepository,
    private val request: TaskPeriodRequest
) {
    suspend fun execute() {
        val locker = dataLocker
        log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            // The request's isBeginDateChangedByUser becomes isStartDateChangedByUser; the other
            // three fields map by matching name.
            PeriodData(
                startDate = request.startDate,
                isStartDateChangedByUser = request.isBeginDateChangedByUser,
                endDate = request.endDate,
                isEndDateChangedByUser = request.isEndDateChangedByUser
            ).let { periodData -> repository.save(periodData) }
            log(locker, "DataLocker, after block", "DataStore")
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            // Because unlock is in finally, a failing save still releases the lock before the
            // exception propagates.
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
