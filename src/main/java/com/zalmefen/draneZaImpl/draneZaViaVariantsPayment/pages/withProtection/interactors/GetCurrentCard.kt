/*
 * Reads the stored payment entity while holding the DataLocker lock and maps its bank card to a
 * CardState, which keeps only the system, mask and id of a saved card.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import paymentrepository.PaymentRepository
import caldevo.CaldeVoEntity

class GetCurrentCard(
    private val locker: DataLocker,
    private val repository: PaymentRepository,
) {
    suspend fun execute(): CardState? {
        locker.log("DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block fails.
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Returns null when the repository has no entity, whereas ChangeCaldeVo requires one.
            // The when over bankCard has no else branch, so each BankCard subtype needs its own
            // branch here.
            return repository.get()
                ?.let { payment ->
                    when (val card = payment.bankCard) {
                        is CaldeVoEntity.BankCard.Card -> CardState.Card(
                            cardSystem = card.cardSystem,
                            mask = card.mask,
                            id = card.id,
                        )
                        is CaldeVoEntity.BankCard.NewCard -> CardState.NewCard
                        is CaldeVoEntity.BankCard.NoCard -> CardState.NoCard
                    }
                }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A copy of the card choice, detached from the entity. NewCard and NoCard carry no data.
     */
    sealed class CardState {
        data class Card(
            val cardSystem: Int,
            val mask: String,
            val id: Long,
        ) : CardState()

        data object NewCard : CardState()

        data object NoCard : CardState()
    }
}
