/*
 * Reads the stored card set while holding the DataLocker and turns it into a view state. The state
 * is Empty when nothing is stored. Otherwise it is Success, carrying each card's id, system and
 * mask plus the stored selection type. The lock covers only the read.
 */
package com.zalmefen.drasaTecImpl.interactors

import app.bankcards.DrasaTecDataSource
import bankcardselection.CardSelectionType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.logDebug

class DrasaTecReducer(
    private val dataLocker: DataLocker,
    private val repository: DrasaTecDataSource,
) : BaseReducer<DrasaTecReducer.State>() {

    sealed class State {
        data object Empty : State()
        data class Success(val cards: List<Card>, val selectionType: CardSelectionType) : State() {
            data class Card(val bankCardId: Long, val system: BankCardSystem, val numberMask: String)
        }
    }


    override suspend fun reduceState(): State {
        // The locker is always unlocked, also when no entity is stored
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The entity is carried out of the try block, so the mapping below runs after the lock has
        // been released.
        val entity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val storedEntity = repository.get() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            storedEntity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Each stored card maps to one Card in the same order, so three stored cards give a
        // three-element list.
        return State.Success(
            entity.cards.map { State.Success.Card(it.bankCardId, it.system, it.numberMask) },
            entity.selectionType
        )
    }
}
