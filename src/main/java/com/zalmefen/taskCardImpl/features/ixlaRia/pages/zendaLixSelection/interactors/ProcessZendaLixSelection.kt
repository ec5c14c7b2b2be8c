/*
 * Polls an order's status through GetOrderStatus, waiting a second before each request, and turns
 * the last status seen into a Result; a network error stops polling at once.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import com.zalmefen.network.interactors.money.GetOrderStatus
import errors2.NetworkError
import kotlinx.coroutines.delay

class ProcessZendaLixSelection(
    private val getOrderStatus: GetOrderStatus
) {
    companion object {
        private const val DELAY = 1000L
        private const val RETRY_COUNT = 10
    }

    // Polls the order status until it succeeds or the retries run out
    suspend fun execute(orderId: Long): Result {
        // The loop makes at most 10 requests, about 10 seconds in all, because the counter drops
        // once per pass and the loop continues only while it stays above zero.
        var counter = RETRY_COUNT
        var status: OrderStatusEntity
        do {
            // The wait comes before each request, so even an immediate success takes one second.
            delay(DELAY)
            when (val response = getOrderStatus.execute(orderId)) {
                is GetOrderStatus.Result.Error -> {
                    return Result.Error(response.networkError)
                }
                is GetOrderStatus.Result.Success -> {
                    status = response.value
                }
            }
            --counter
        } while (status.status != OrderStatusEntity.Status.SUCCESS && counter > 0)
        // A null message becomes an empty string.
        val message = status.message.orEmpty()

        return when (status.status) {
            OrderStatusEntity.Status.SUCCESS -> Result.Success(message)
            // A status still in progress when the requests run out becomes InProcess, not a
            // failure.
            OrderStatusEntity.Status.IN_PROGRESS -> Result.InProcess(message)
            // UNKNOWN is reported the same way as FAIL.
            OrderStatusEntity.Status.FAIL,
            OrderStatusEntity.Status.UNKNOWN -> Result.Fail(message)
            OrderStatusEntity.Status.RECURRENT_FAIL -> Result.RecurrentFail(message)
        }
    }

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()

        data class Success(val message: String) : Result()

        data class InProcess(val message: String) : Result()

        data class Fail(val message: String) : Result()

        data class RecurrentFail(val message: String) : Result()
    }
}
