/*
 * Asks the server to notify an offer's executor that their phone was opened, and does so at most
 * once per offer by recording the offer id in the stored entity's phoneWasOpenedOfferIdSet. The
 * work runs in three steps. First it checks the set while holding dataLocker. It releases the lock
 * for the network call. It then takes the lock again to add the id and save. The lock is held only
 * around repository reads and writes.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.logDebug

class NotifyExecutorPhoneWasOpenedAndSave(
    private val notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository,
) {

    suspend fun execute(offerId: Long) {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws if the repository holds no entity, and the finally block still
            // releases the lock.
            val offersForCreatorEntity = repository.get()!!
            // The executor was already notified for this offer
            if (offersForCreatorEntity.phoneWasOpenedOfferIdSet.contains(offerId)) return
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val result = notifyExecutorPhoneWasOpened.execute(offerId)
        // Only a Success records the id, so after a failed call the offer stays unrecorded and a
        // later call will send the request again.
        if (result is NotifyExecutorPhoneWasOpened.Result.Success) {
            logDebug(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                // The entity is read again under the new lock instead of reusing the earlier copy,
                // so the saved set includes any change made while the lock was released.
                val offersForCreatorEntity = repository.get()!!
                offersForCreatorEntity.phoneWasOpenedOfferIdSet.add(offerId)
                repository.save(offersForCreatorEntity)
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
    }
}
