/*
 * Loads the validation params under the data locker, sets their accept-charge flag, and saves them
 * back under a second lock. Each repository call sits in try/finally, so unlock runs even when get
 * or save throws.
 */
package com.zalmefen.dalbeDexImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import validationparams.ValidationParamsRepository

/**
 * Сохранение параметра подтверждения оплаты
 */
class UpdateApproveParam(
    private val dataLocker: DataLocker,
    private val repository: ValidationParamsRepository
) {
    suspend fun execute(isAcceptCharge: Boolean) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val params =
            try {
                dataLocker.lock()
                dataLocker.logDebug("DataLocker, before block", "DataStore")
                val result = repository.get()
                dataLocker.logDebug("DataLocker, after block", "DataStore")
                result
            } finally {
                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
            }
        // A null from get means no params are stored, so nothing is changed or saved.
        if (params == null) return

        params.setAcceptCharge(isAcceptCharge)

        // The lock was released after reading, so the change to params above happens outside it
        // and the save takes the lock again.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.save(params)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
