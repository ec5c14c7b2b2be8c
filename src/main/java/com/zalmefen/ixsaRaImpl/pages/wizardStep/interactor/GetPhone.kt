/*
 * Reads the stored phone while holding the DataLocker lock and wraps it in a PhoneResult, so
 * callers branch on Empty or Success rather than checking for null.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import phone.Phone
import phone.PhoneRepository

class GetPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) {

    /**
     * Empty stands for a null from the repository, and Success always carries a non-null phone.
     */
    sealed class PhoneResult {
        data object Empty : PhoneResult()
        data class Success(val phone: Phone): PhoneResult()
    }

    suspend fun getPhone(): PhoneResult {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            // The repository read happens only after the lock is taken, so it cannot overlap other
            // code holding this DataLocker.
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val phone = phoneRepository.get()
            return if (phone != null) {
                PhoneResult.Success(phone)
            } else {
                PhoneResult.Empty
            }
        } finally {
            // The lock is released even when locking or the block fails.
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
