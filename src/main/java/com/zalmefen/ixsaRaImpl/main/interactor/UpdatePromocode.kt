/*
 * Updates the stored entity's promocode state while holding the DataLocker lock. One method
 * records an error string on the entity; the other writes the promocode and commission values into
 * matching Price controls. Both suspend methods log before and after each step, make their change
 * inside the try, and release the lock in finally, so the lock is freed even when the update
 * throws.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class UpdatePromocode(
    private val locker: DataLocker,
    private val repository: IxsaRaRepository
) {
    private fun applyError(error: String?, entity: IxsaRaEntity) {
        entity.promocodeError = error
    }

    suspend fun updateError(error: String?) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The lambda runs with the entity as its receiver, so applyError writes straight into
            // it. Passing null stores null in promocodeError.
            repository.update {
                applyError(error, this)
            }
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateSuccess(
        controlName: String,
        promocode: String?,
        commissionPercent: Int?,
        commissionMinRub: Int?
    ) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The !! throws if nothing is stored yet. The finally block still unlocks.
            val oldData = repository.get()!!
            // Every Price control whose name matches is changed. If none match, the data is still
            // saved unchanged.
            oldData.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Price && control.controlName == controlName) {
                    control.promocode = promocode
                    control.commissionPercent = commissionPercent
                    control.commissionMinRub = commissionMinRub
                }
            }
            repository.save(oldData)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
