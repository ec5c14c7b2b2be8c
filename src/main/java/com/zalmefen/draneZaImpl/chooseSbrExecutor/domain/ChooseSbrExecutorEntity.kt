/*
 * Holds what is shown when choosing an executor: prices, the executor's name, a legal notice, an
 * offer, a bank-card choice and which of the two actions are available.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.domain

import com.zalmefen.types.SbrState

data class ChooseSbrExecutorEntity(
    val taskPrice: Int,
    val commissionPrice: Int?,
    val totalPrice: Int,
    val executorName: String,
    val legalNotice: String,
    var bankCard: BankCard,
    val offer: Offer,
    val taskSbrState: TaskSbrState
) {
    enum class TaskSbrState {
        OFFER_SBR_UNAVAILABLE,
        SELECT_OFFER_UNAVAILABLE,
        BOTH_UNAVAILABLE,
        BOTH_AVAILABLE
    }
    data class Offer(
        val totalPrice: Int,
        val description: String,
        val version: Int,
        val actualityDate: Long?,
        val sbrState: SbrState,
        val insuranceDurationDays: Float?
    )
    /**
     * NoBankCard and NewBankCard are plain classes, not objects or data classes, so two instances
     * are never equal; check them with is, not with ==.
     */
    sealed class BankCard {
        class NoBankCard : BankCard()
        class NewBankCard : BankCard()
        data class Card(
            val cardSystem: Int,
            val mask: String,
            val id: Long
        ) : BankCard()
    }

}
