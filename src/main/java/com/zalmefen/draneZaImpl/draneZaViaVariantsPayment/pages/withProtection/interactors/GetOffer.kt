package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import paymentrepository.PaymentRepository
import caldevo.CaldeVoEntity

class GetOffer(
    private val locker: DataLocker,
    private val repository: PaymentRepository,
) {
    suspend operator fun invoke(): CaldeVoEntity.Offer {
        locker.log("DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block fails.
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // This is read under the same lock ChangeCaldeVo holds while mutating,
            // so the offer is never read between that class's get and save.
            return repository.get()!!.offer
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
