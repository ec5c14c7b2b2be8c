/*
 * Reads the payment-methods model from the repository while holding the DataLocker and returns its
 * amount and minimum amount. The finally block releases the lock whether the read succeeds or
 * throws.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import payment.methods.PaymentMethodsRepository

class GetAmount(
    private val locker: DataLocker,
    private val repository: PaymentMethodsRepository
) {
    suspend fun execute(): Result {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // A null model throws NullPointerException here, and the finally block still unlocks.
            val model = repository.get()!!
            val result = Result(
                amount = model.amount ?: 0,
                minAmount = model.minAmount
            )
            locker.log("DataLocker, after block", "DataStore")
            return result
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val amount: Int,
        val minAmount: Int
    )
}
