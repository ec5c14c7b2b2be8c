/*
 * Requests transactions for a from/to range and a type through the money API, returning Success
 * with the mapped order list or Error with the network error.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.mapping.toOrderListEntity
import app.payments.model.OrderListEntity
import app.payment.MoneyApi

class GetTransactions(private val api: MoneyApi) {
    suspend fun execute(from: String, to: String, type: Int): Result {
        // The from and to strings are forwarded as given, with no parsing or validation here.
        return when (val result = api.getTransactions(
            from = from,
            to = to,
            type = type
        ).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.toOrderListEntity())
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val response: OrderListEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
