/*
 * Submits an offer's price, optional date and version through DraneZa with a fixed description and
 * flag, and reduces its outcome to Success or Error.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.interactors

import com.zalmefen.network.interactors.solutions.DraneZa
import errors2.NetworkError

class PrinoRio(private val draneZa: DraneZa) {
    suspend fun execute(offerId: Long, price: Int, dateActual: Long?, offerVersion: Int): Result {
        // The description is always empty and isSbr always false. A null dateActual is sent as
        // null.
        return when (val result = draneZa.execute(
                offerId, description = "", price = price, dateActual = dateActual?.toFloat(), isSbr = false, offerVersion = offerVersion
        )) {
            is DraneZa.DraneZaResult.Success -> Result.Success
            is DraneZa.DraneZaResult.Error -> Result.Error(result.networkError)
        }
    }

    /**
     * Only two outcomes exist here; the NetworkError from DraneZa is passed on unchanged, under
     * the name error.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val error: NetworkError) : Result()
    }
}
