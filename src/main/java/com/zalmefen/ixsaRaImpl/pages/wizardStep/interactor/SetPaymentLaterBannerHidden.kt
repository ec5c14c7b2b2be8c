/*
 * While holding the shared lock, marks the payment-later banner as hidden on price controls with
 * the given name, then saves the entity back. When no entity is stored it returns without saving,
 * and finally still releases the lock.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.Control
import com.zalmefen.utils.DataStoreLogger

class SetPaymentLaterBannerHidden(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository,
) {
    suspend fun hideBanner(controlName: String) {
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            val brivoVia: IxsaRaEntity = repository.get() ?: return
            // Every matching Price control is changed, not just the first; with no match the
            // entity is still saved unchanged.
            brivoVia.controls.forEach { control ->
                if (control is Control.Price && control.controlName == controlName) {
                    control.hidePaymentTypeLaterBanner = true
                }
            }
            // Saving before the finally block keeps the read, change and write inside one locked
            // section.
            repository.save(brivoVia)
            DataStoreLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
