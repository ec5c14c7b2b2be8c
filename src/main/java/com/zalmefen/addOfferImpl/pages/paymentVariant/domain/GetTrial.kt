/*
 * Reads the trial length in days from the cached price list and returns it as TrialDaysResult. The
 * DataLocker is held around the read, and each lock step is logged.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.domain

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import addoffer.cache.TaskPackagesPriceListRepository

class GetTrial(private val locker: DataLocker,
               private val priceListRepository: TaskPackagesPriceListRepository) {
    data class TrialDaysResult(val trialDays: Int) {
        override fun toString(): String = "Result(trialDays=$trialDays)"
    }

    suspend operator fun invoke(): TrialDaysResult {
        // The price list is read while the data store lock is held
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Throws NullPointerException if no price list is cached or the list has no trial. The
            // finally block still releases the lock.
            return TrialDaysResult(priceListRepository.get()!!.findTrial()!!.days)
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
