/*
 * Builds the card picker screen state by reading cached cards from the repository while holding
 * the data locker, then maps each stored card entity to a display card. The unlock sits in a
 * finally block, so the locker is released even if the read throws.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor

import app.tariffs.cache.CardsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.AppLogger

internal class BindCardPickerReducer(
    private val locker: DataLocker,
    private val repository: CardsRepository
) : BaseReducer<BindCardPickerReducer.State>() {

    /**
     * Возможные состояния экрана
     * EMPTY - данные успешно загружены, в БД нет карт
     * VALUE - данные успешно загружены, в БД присутствуют карты
     */
    sealed class State {
        data object Empty : State()
        data class Value(val cardList: List<Card>) : State()
    }

    data class Card(
        val cardTail: String,
        val cardId: String,
        val cardSystem: BankCardSystem
    )

    override suspend fun reduceState(): State {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")

            val cards = repository.get()

            // A null repository result gives Empty; any non-null result gives Value, even when its
            // entity list is empty.
            if (cards == null) {
                State.Empty
            } else {
                // Each entity's numberTail, uuid and cardSystem fill cardTail, cardId and
                // cardSystem.
                State.Value(cardList = cards.cardEntityList.map { Card(it.numberTail, it.uuid, it.cardSystem) })
            }
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
