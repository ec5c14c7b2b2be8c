package com.zalmefen.draneZaImpl.chooseCashExecutor.interactors

import com.zalmefen.network.interactors.solutions.DraneZa
import errors2.NetworkError

class PrinoRio(private val draneZa: DraneZa) {
    suspend fun execute(offerId: Long, price: Int, dateActual: Long?, offerVersion: Int): Result {
        // The comment is always empty and reservationFlag always false. A null dateActual is sent
        // as a null time.
        return when (val result = draneZa.execute(
                offerId, comment = "", price = price, time = dateActual?.toFloat(), reservationFlag = false, offerVersion = offerVersion
        )) {
            is DraneZa.DraneZaResult.Success -> Result.Success
            is DraneZa.DraneZaResult.Error -> Result.Error(result.networkError)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val error: NetworkError) : Result()
    }
}
