/*
 * Loads packages by passing type, the nullable cityId and the discount flag straight to the API,
 * then maps each item in order through toFormModel. Failures come back as Error.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.ZendaLixApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.entity.PriceLineEntity
import errors2.NetworkError
import app.form.mapper.toFormModel

class GetPackages(
    private val apiInterface: ZendaLixApi
) {

    /**
     * Unlike the task price list call, applyDiscounts has no default here, so every caller must
     * choose it.
     */
    suspend fun execute(type: Int, cityId: Long?, applyDiscounts: Boolean): Result =
        apiInterface.getPackages(type, cityId, applyDiscounts).await().run {
            when (this) {
                is CoroutineResult.Success -> Result.Success(value.map { it.toFormModel() })
                is CoroutineResult.Error -> Result.Error(error)
            }
        }

    sealed class Result {
        data class Success(val packages: List<PriceLineEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
