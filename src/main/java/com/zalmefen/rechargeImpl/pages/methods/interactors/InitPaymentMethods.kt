/*
 * Clears the payment-methods repository while holding the injected DataLocker, logging each lock
 * step under the DataStore tag. The finally block unlocks even if clear throws.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import payment.methods.PaymentMethodsRepository

class InitPaymentMethods(
    private val locker: DataLocker,
    private val repository: PaymentMethodsRepository
) {
    suspend fun execute() {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Runs only after lock() has returned, so the clear happens inside the locked section.
            repository.clear()
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
