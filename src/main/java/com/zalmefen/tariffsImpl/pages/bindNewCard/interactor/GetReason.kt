/*
 * Reads the reason from the pending bind data while holding the shared lock, and maps it to this
 * class's own Reason. Finally releases the lock whether the read succeeds or throws.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.interactor

import app.tariffs.cache.BindCardDataRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.AppLogger

internal class GetReason(
    private val dataLocker: DataLocker,
    private val bindCardRepository: BindCardDataRepository
) {

    suspend operator fun invoke(): Reason {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository returns null, this cast throws instead of returning a result, and
            // finally still unlocks.
            val bindData = bindCardRepository.get() as BindCardData

            return when (bindData.reason) {
                BindCardData.Reason.BUYING -> Reason.BUYING
                BindCardData.Reason.REBIND -> Reason.REBIND
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    enum class Reason {
        BUYING, REBIND
    }
}
