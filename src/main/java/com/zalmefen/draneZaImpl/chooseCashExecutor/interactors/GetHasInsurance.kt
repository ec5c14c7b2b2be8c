/*
 * Reports whether the cached entity shows insurance still running. execute reads the repository
 * under dataLocker, with the same lock and logging steps as ChooseCashExecutorReducer, and returns
 * true only for a positive day count.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.insurance.ChooseCashRepository

class GetHasInsurance(
    private val dataLocker: DataLocker,
    private val repository: ChooseCashRepository
) {
    // Reads the cached entity while holding the data lock; the lock is released on every path.
    suspend fun execute(): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // No cached entity gives false, and so does a day count of 0f or less. For example, an
            // unparseable date gives 0f, and an expiry 12 hours past gives -0.5f.
            return repository.get()?.insuranceDurationDays?.let {
                it > 0f
            } ?: false
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
