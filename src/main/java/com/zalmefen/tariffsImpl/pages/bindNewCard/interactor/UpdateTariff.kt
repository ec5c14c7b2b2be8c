/*
 * Applies the tariff chosen during card binding while holding the DataLocker lock. invoke locks,
 * reads the stored BindCardData and dispatches on its tariff type: a Limited tariff goes to
 * UpdateLimitedTariff and an Unlimited one to UpdateGarvaZa.updateTariff, each with the tariff id.
 * The unlock sits in finally, so it runs after an early return or an exception.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.interactor

import app.tariffs.cache.BindCardDataRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.tariffsImpl.interactor.UpdateLimitedTariff
import com.zalmefen.tariffsImpl.interactor.UpdateGarvaZa
import com.zalmefen.utils.logMessage
import com.zalmefen.utils.logDebug

internal class UpdateTariff(
    private val updateLimitedTariff: UpdateLimitedTariff,
    private val updateGarvaZa: UpdateGarvaZa,
    private val dataLocker: DataLocker,
    private val bindCardRepository: BindCardDataRepository
) {
    suspend operator fun invoke() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Nothing to update when no card binding data is stored; the lock is still released.
            val data = bindCardRepository.get() ?: return
            when (val tariff = data.tariff) {
                is BindCardData.BindCardTariff.Limited -> updateLimitedTariff(tariff.tariffId)
                is BindCardData.BindCardTariff.Unlimited -> updateGarvaZa.updateTariff(tariff.tariffId)
            }
            // Logged only after the tariff update returns without throwing; it is skipped when no
            // data is stored.
            logMessage("UpdateTariff updated")
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
