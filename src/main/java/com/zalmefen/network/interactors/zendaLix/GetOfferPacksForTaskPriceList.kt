/*
 * Requests the offer pack price list for one task and converts the whole response into a single
 * entity through toStepModel. A failed call surfaces as Error.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.ZendaLixApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.entity.PackagesPriceForTaskEntity
import errors2.NetworkError
import app.form.mapper.toStepModel

class GetOfferPacksForTaskPriceList(
    private val apiInterface: ZendaLixApi
) {

    /**
     * When callers omit applyDiscounts, it defaults to false, and false is what is sent to the
     * API.
     */
    suspend fun execute(
        taskId: Long,
        applyDiscounts: Boolean = false
    ): Result = apiInterface.getOfferPacksForTaskPricelist(taskId, applyDiscounts).await().run {
        when (this) {
            is CoroutineResult.Success -> Result.Success(value.toStepModel())
            is CoroutineResult.Error -> Result.Error(error)
        }
    }

    sealed class Result {
        data class Success(val entity: PackagesPriceForTaskEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
