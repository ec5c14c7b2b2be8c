/*
 * Wraps the network call that accepts contacts for an offer and turns each of its three outcomes
 * into this class's own Result. Callers therefore depend only on these local types. The recharge
 * case keeps both the message and the amount.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.network.interactors.solutions.AcceptContacts as NetworkAcceptContacts
import errors2.NetworkError

class AcceptContacts constructor(
    private val networkInteractor: NetworkAcceptContacts
) {
    sealed class Result {
        data class Success(val message: String) : Result()
        data class NeedRecharge(val message: String, val amount: Int) : Result()
        data class Error(val error: NetworkError) : Result()
    }

    /**
     * Called as acceptContacts(offerId). There is no else branch, so the compiler requires the
     * three branches to cover every network result this when can receive.
     */
    suspend operator fun invoke(offerId: Long): Result {
        return when (val result = networkInteractor.execute(offerId)) {
            is NetworkAcceptContacts.AcceptContactsResult.Success -> Result.Success(
                message = result.message
            )
            is NetworkAcceptContacts.AcceptContactsResult.NeedRecharge -> Result.NeedRecharge(
                message = result.message,
                amount = result.amount
            )
            is NetworkAcceptContacts.AcceptContactsResult.Error -> Result.Error(
                error = result.networkError
            )
        }
    }
}
