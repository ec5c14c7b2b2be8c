/*
 * Polls an order's status until it settles and maps the answer to a Result. process waits one
 * PULLING_PERIOD, then calls GetOrderStatus up to MAX_ORDER_STATUS_REQUEST_ATTEMPTS times with a
 * wait between calls, and a network error returns at once.
 */
package com.zalmefen.trialImpl.pages.threeDs.interactors

import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import com.zalmefen.network.interactors.money.GetOrderStatus
import errors2.NetworkError
import kotlinx.coroutines.delay

class ProcessPayment(
    private val orderStatusInteractor: GetOrderStatus,
) {

    /**
     * Every non-error case carries the status message, or an empty string when that message was
     * null.
     */
    sealed class Result {
        data class Success(
            val message: String,
        ) : Result()

        data class Fail(
            val message: String,
        ) : Result()

        data class RecurrentFail(
            val message: String,
        ) : Result()

        data class InProcess(
            val message: String,
        ) : Result()

        data class Error(
            val error: NetworkError,
        ) : Result()
    }

    suspend fun process(orderId: Long): Result {
        // Initial delay of 1 sec
        delay(PULLING_PERIOD)

        // With 10 attempts and one-second waits, polling makes at most 10 calls with about 10
        // seconds of delay in all: one initial wait plus nine between calls.
        var orderStatusAttempts = MAX_ORDER_STATUS_REQUEST_ATTEMPTS

        // Poll until the order reaches a final status or the attempts run out
        while (true) {
            val status = when (val orderStatus = orderStatusInteractor.execute(orderId)) {
                is GetOrderStatus.Result.Success -> {
                    orderStatus.value
                }

                is GetOrderStatus.Result.Error -> {
                    // Network errors are not retried, so they end polling before the attempts run
                    // out.
                    return Result.Error(orderStatus.networkError)
                }
            }
            orderStatusAttempts--
            if (status.status == OrderStatusEntity.Status.SUCCESS ||
                status.status == OrderStatusEntity.Status.FAIL ||
                orderStatusAttempts <= 0
            ) {
                // Only SUCCESS and FAIL stop polling early. Any other status returns here only
                // after the last attempt, so InProcess means the order had not settled in time.
                return when (status.status) {
                    OrderStatusEntity.Status.SUCCESS -> {
                        Result.Success(status.message ?: "")
                    }

                    OrderStatusEntity.Status.IN_PROGRESS -> {
                        Result.InProcess(status.message ?: "")
                    }

                    OrderStatusEntity.Status.RECURRENT_FAIL -> {
                        Result.RecurrentFail(status.message ?: "")
                    }

                    OrderStatusEntity.Status.FAIL,
                    OrderStatusEntity.Status.UNKNOWN,
                    -> {
                        Result.Fail(status.message ?: "")
                    }
                }
            }
            delay(PULLING_PERIOD)
        }
    }

    companion object {
        private const val MAX_ORDER_STATUS_REQUEST_ATTEMPTS = 10
        private const val PULLING_PERIOD = 1000L
    }
}
