/*
 * Builds the screen state for choosing an executor from the stored entity, using the same
 * DataLocker as ChangeChooseSbrExecutor so a read does not interleave with a change holding that
 * lock. A missing entity maps to Empty. Otherwise the fields are copied into Value, and the
 * entity's bank card is translated into the reducer's own BankCardState.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import sbrexecutor.ChooseSbrExecutorRepository

class ChooseSbrExecutorReducer(
    private val dataLocker: DataLocker,
    private val repository: ChooseSbrExecutorRepository
) : BaseReducer<ChooseSbrExecutorReducer.MelteBex>() {

    sealed class MelteBex {

        sealed class BankCardState {
            data object NewCard : BankCardState()
            data object NoCard : BankCardState()
            data class Card(
                val cardSystem: Int,
                val mask: String,
                val id: Long
            ) : BankCardState()
        }

        data object Empty : MelteBex()

        /**
         * commission and insuranceDurationDays may be null, and totalPrice is passed through as
         * stored rather than computed here.
         */
        data class Value(
            val taskPrice: Int,
            val commission: Int?,
            val totalPrice: Int,
            val executorName: String,
            val legalNotes: String,
            val bankCard: BankCardState,
            val insuranceDurationDays: Float?
        ) : MelteBex()
    }

    /**
     * The lock is taken before reading and released in finally, so it is freed even if the read or
     * the mapping throws.
     */
    override suspend fun reduceState(): ChooseSbrExecutorReducer.MelteBex {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The nullable cast lets a missing entity fall through to Empty instead of throwing,
            // as the non-null cast in the mutator path would.
            return (repository.get() as ChooseSbrExecutorEntity?)?.run {
                MelteBex.Value(
                    taskPrice = taskPrice,
                    commission = commissionPrice,
                    totalPrice = totalPrice,
                    executorName = executorName,
                    legalNotes = legalNotice,
                    bankCard = when (val bank = bankCard) {
                        is ChooseSbrExecutorEntity.BankCard.Card -> {
                            // Only the card variant carries data, and its id, card system and mask
                            // are copied by name.
                            MelteBex.BankCardState.Card(
                                id = bank.id,
                                cardSystem = bank.cardSystem,
                                mask = bank.mask
                            )
                        }
                        is ChooseSbrExecutorEntity.BankCard.NewBankCard -> {
                            MelteBex.BankCardState.NewCard
                        }
                        is ChooseSbrExecutorEntity.BankCard.NoBankCard -> {
                            MelteBex.BankCardState.NoCard
                        }
                    },
                    insuranceDurationDays = offer.insuranceDurationDays
                )
            } ?: MelteBex.Empty
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
