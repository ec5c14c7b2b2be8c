/*
 * Changes one field of the stored payment methods record, doing each read, change and save while
 * the data locker is held. Both methods follow the same sequence: lock, read the record, set one
 * field, save, then unlock in finally whatever happens.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import payment.methods.PaymentMethodsRepository

class UpdatePaymentMethods(
    private val dataLocker: DataLocker,
    private val repository: PaymentMethodsRepository,
) {

    /**
     * A null amount is written as null rather than skipped.
     */
    suspend fun setAmount(amount: Int?) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Nothing stored yet: leave early, the lock is still released below
            val paymentMethods = repository.get() ?: return
            paymentMethods.amount = amount
            // Saving before unlock keeps the read, change and write within one held lock.
            repository.save(paymentMethods)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Mirrors setAmount but writes only the error flag, leaving the stored amount untouched.
     */
    suspend fun setHasAmountError(hasAmountError: Boolean) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Nothing stored yet: leave early, the lock is still released below
            val paymentMethods = repository.get() ?: return
            paymentMethods.hasAmountError = hasAmountError
            repository.save(paymentMethods)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

}
