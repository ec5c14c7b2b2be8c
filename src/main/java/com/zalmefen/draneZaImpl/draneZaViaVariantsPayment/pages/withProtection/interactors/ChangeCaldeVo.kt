/*
 * Runs a caller's mutation on the stored CaldeVoEntity while holding the DataLocker lock, then
 * writes the same entity instance back before the lock is released.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import paymentrepository.PaymentRepository
import caldevo.CaldeVoEntity

class ChangeCaldeVo(
    private val locker: DataLocker,
    private val repository: PaymentRepository,
) {
    /**
     * Returns the mutator's result, and the mutator must change the entity in place. Save runs
     * only after the mutator completes, so a throwing mutator leaves the stored entity unsaved.
     */
    suspend fun <T> execute(
        mutator: suspend (CaldeVoEntity) -> T,
    ): T {
        locker.log("DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block fails.
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            return with(repository) {
                // A missing entity throws here, before the mutator runs.
                val entity = get()!!
                mutator(entity)
                    .also { save(entity) }
            }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
