/*
 * Records that the payment banner was hidden for a task by adding its id to the stored
 * PaymentBannerData. The get and the save both happen inside one lock/unlock pair on DataLocker,
 * and a finally block releases the lock even if the repository throws. If nothing is stored yet, a
 * new object is created.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository
import com.zalmefen.utils.AppLogger
import offers.creator.PaymentBannerData

class SetPaymentBannerHidden(
    private val dataLocker: DataLocker,
    private val repository: PaymentBannerRepository,
) {
    suspend fun execute(taskId: Long) {
        // Update under the data lock; the lock is always released, logging each step
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val paymentBannerData = repository.get()
            // With no stored data, a new object holding only this task id is saved.
            if (paymentBannerData == null) {
                repository.save(PaymentBannerData(listOf(taskId)))
            } else {
                // The existing object is updated and saved back, so ids recorded earlier are kept
                // and this one is added.
                paymentBannerData.taskIds += taskId
                repository.save(paymentBannerData)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
