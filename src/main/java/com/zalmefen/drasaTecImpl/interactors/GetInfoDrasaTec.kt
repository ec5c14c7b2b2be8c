/*
 * Looks up one saved card by its id. It reads the DrasaTecEntity from the repository while holding
 * the DataLocker, then searches the entity's cards after the lock is released. The result is Empty
 * when nothing is saved or no card matches; otherwise it is Success with the card's system and
 * number mask.
 */
package com.zalmefen.drasaTecImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.AppLogger
import app.bankcards.DrasaTecDataSource

internal class GetInfoDrasaTec(

    private val dataLocker: DataLocker,
    /**
     * Репозиторий данных о банковских картах.
     */
    private val repository: DrasaTecDataSource
) {

    sealed class Result2 {

        data object Empty : Result2()

        data class Success(val system: BankCardSystem, val numberMask: String) : Result2()
    }

    suspend fun execute(bankCardId: Long): Result2 {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // Returning Empty from inside try still runs finally, so the lock is released on every
        // exit.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val data = repository.get() ?: return Result2.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // If several cards share the id, only the first one in the list is used.
        val card = entity.cards.firstOrNull {
            it.bankCardId == bankCardId
        } ?: return Result2.Empty
        return Result2.Success(card.system, card.numberMask)
    }
}
