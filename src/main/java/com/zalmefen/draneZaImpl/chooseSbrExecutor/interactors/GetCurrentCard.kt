/*
 * Reads the stored entity from the repository while holding the data lock and maps its bank card
 * to a CardState. The unlock and its log lines sit in finally, so they run whether the read
 * returns or throws. A null from the repository gives null, not NoCard.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import sbrexecutor.ChooseSbrExecutorRepository

class GetCurrentCard(private val dataLocker: DataLocker,
                     private val repository: ChooseSbrExecutorRepository) {

    sealed class CardState {
        data class Card(val cardSystem: Int, val mask: String, val id: Long) : CardState()

        data object NewCard : CardState()
        data object NoCard : CardState()
    }

    suspend fun execute(): CardState? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            return convert(repository.get())
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun convert(entity: ChooseSbrExecutorEntity?): CardState? {
        if (entity == null) return null

        // The when has no else branch, so each BankCard subtype must have its own branch here;
        // only Card carries cardSystem, mask and id across.
        return when(val card = entity.bankCard) {
            is ChooseSbrExecutorEntity.BankCard.NoBankCard -> CardState.NoCard
            is ChooseSbrExecutorEntity.BankCard.NewBankCard -> CardState.NewCard
            is ChooseSbrExecutorEntity.BankCard.Card -> CardState.Card(card.cardSystem, card.mask, card.id)
        }
    }

}
