/*
 * Sends an offer-based executor choice to SolutionsApi.choseExecutor and waits for the reply. On
 * success only the executor from the response body is kept, converted by UserProfileMapper into an
 * OfferCreatorEntity; a failed call yields its NetworkError instead.
 */
package com.zalmefen.network.interactors.solutions

import app.mapper.network.UserProfileMapper
import app.task.entity.OfferCreatorEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import solutions.DraneZaRequest
import solutions.SolutionsApi

class DraneZa(
        private val api: SolutionsApi
) {

    suspend fun execute(offerId: Long,
                        description: String,
                        price: Int,
                        dateActual: Float?,
                        isSbr: Boolean,
                        offerVersion: Int)
            : DraneZaResult {

        // dateActual is sent as offerFeesAmount and may be null, while description travels as
        // offerText and price as offerPrice.
        val request = DraneZaRequest(
                offerId = offerId,
                offerText = description,
                offerPrice = price,
                offerFeesAmount = dateActual,
                isSbr = isSbr,
                offerVersion = offerVersion
        )
        val res = api.choseExecutor(request).await()

        return when (res) {
            is CoroutineResult.Success -> DraneZaResult.Success(executor = UserProfileMapper.toUserProfile(res.value.executor))
            is CoroutineResult.Error -> DraneZaResult.Error(networkError = res.getNetworkError())
        }
    }

    sealed class DraneZaResult {
        data class Success(val executor: OfferCreatorEntity) : DraneZaResult()
        data class Error(val networkError: NetworkError): DraneZaResult()
    }

}
