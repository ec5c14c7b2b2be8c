/*
 * Fetches one order's status through the money API and turns the coroutine result into this
 * class's own Success or Error, mapping the payload to an order status entity.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import errors2.NetworkError
import app.mapping.toOrderStatusEntity
import app.payment.MoneyApi

class GetOrderStatus(private val api: MoneyApi) {
    suspend fun execute(orderId: Long): Result {
        return when (val result = api.getOrderStatus(orderId).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.toOrderStatusEntity())
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    /**
     * Callers match on these two cases; the network error from the API result is passed through
     * unchanged.
     */
    sealed class Result {
        data class Success(val value: OrderStatusEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
