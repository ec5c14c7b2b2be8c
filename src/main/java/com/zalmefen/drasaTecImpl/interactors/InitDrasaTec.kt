/*
 * Writes the initial DrasaTecEntity while holding the DataLocker. The entity has no cards and a
 * selection taken from the request: either a chosen card id or a new card. The finally block logs
 * and unlocks even if save throws.
 */
package com.zalmefen.drasaTecImpl.interactors

import cardselection.CardSelectionType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.drasaTec.DrasaTecRequest
import com.zalmefen.drasaTec.DrasaTecRequest.BankCardChoice
import com.zalmefen.utils.AppLogger
import app.bankcards.DrasaTecDataSource
import app.bankcards.DrasaTecEntity

internal class InitDrasaTec(

    private val dataLocker: DataLocker,

    /**
     * Репозиторий данных.
     */
    private val repository: DrasaTecDataSource,

    private val request: DrasaTecRequest
) {

    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The list starts empty, so GetInfoDrasaTec returns Empty for any id until cards
            // are saved.
            val cards = emptyList<DrasaTecEntity.Card>()
            // Each BankCardChoice maps to the matching CardSelectionType; a CardChoice keeps its
            // bankCardId.
            val cardSelection = when (val choice = request.bankCardChoice) {
                is BankCardChoice.CardChoice -> CardSelectionType.CardChoice(choice.bankCardId)
                is BankCardChoice.NewCard -> CardSelectionType.NewCard
            }
            val entity = DrasaTecEntity(
                cards,
                cardSelection
            )
            // The save runs while the lock is held, because GetInfoDrasaTec also reads the
            // repository only while holding a DataLocker.
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
