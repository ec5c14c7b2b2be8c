/*
 * Turns the payment repository's stored entity into a state for the payment page, reading it while
 * the shared DataLocker is held. reduceState returns Empty when the repository has nothing.
 * Otherwise it returns Success with the price, the legal notice and a card variant mapped
 * one-to-one from the entity's card types.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import paymentrepository.PaymentRepository
import caldevo.CaldeVoEntity

class CaldeVoReducer(
    private val dataLocker: DataLocker,
    private val caldeVoRepository: PaymentRepository
) : BaseReducer<CaldeVoReducer.CaldeVoState>() {

    /**
     * Empty stands for a null repository result, and Success copies the entity's fields.
     */
    sealed class CaldeVoState{
        data object Empty : CaldeVoState()
        /**
         * totalPrice stays nullable because it is passed on unchanged from the entity.
         */
        data class Success(
            val totalPrice: Int?,
            val legalNotes: String,
            val bankCard: BankCard
        ) : CaldeVoState()

        /**
         * Only Card carries data (card system code, mask and id), while NewCard and NoCard are
         * plain markers.
         */
        sealed class BankCard {
            data class Card(
                val cardSystem: Int,
                val mask: String,
                val id: Long
            ) : BankCard()

            data object NewCard : BankCard()

            data object NoCard : BankCard()
        }
    }

    // Reads the repository while holding the data lock, logging each locking step.
    override suspend fun reduceState(): CaldeVoState{
        val locker = dataLocker
        locker.debugLog("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debugLog("DataLocker, before block", "DataStore")
            // This inner when is used as a value with no else, so any new entity card subtype
            // needs a matching branch here before it compiles.
            return when (val caldeVo = caldeVoRepository.get()) {
                null -> CaldeVoState.Empty
                else -> CaldeVoState.Success(
                    totalPrice = caldeVo.totalPrice,
                    legalNotes = caldeVo.legalNotice,
                    bankCard = when (val card = caldeVo.bankCard) {
                        is CaldeVoEntity.BankCard.Card ->
                            CaldeVoState.BankCard.Card(
                                card.cardSystem,
                                card.mask,
                                card.id
                            )
                        is CaldeVoEntity.BankCard.NewCard ->
                            CaldeVoState.BankCard.NewCard
                        is CaldeVoEntity.BankCard.NoCard ->
                            CaldeVoState.BankCard.NoCard
                    }
                )
            }
        } finally {
            // The finally block runs on both return paths and when get() throws, so every call
            // ends by unlocking.
            locker.debugLog("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debugLog("DataLocker, after unlock", "DataStore")
        }
    }
}
