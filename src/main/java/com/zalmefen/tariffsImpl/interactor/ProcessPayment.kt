/*
 * Polls an order's status after a payment until it reports success or ten successful checks are
 * done, then maps the last status to a PaymentStatus. It waits one second before the first check
 * and between checks. A network error on any check returns Error at once, with no retry. When the
 * checks run out, the last seen status decides the result, so a still-pending order yields
 * InProcess.
 */
package com.zalmefen.tariffsImpl.interactor

import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import com.zalmefen.network.interactors.money.GetOrderStatus
import errors2.NetworkError
import kotlinx.coroutines.delay

class ProcessPayment(private val getOrderStatus: GetOrderStatus) {

    sealed class PaymentStatus {
        data class Fail(val message: String) : PaymentStatus()
        data class InProcess(val message: String) : PaymentStatus()
        data class Success(val message: String) : PaymentStatus()
        data class Error(val networkError: NetworkError) : PaymentStatus()
        data class RecurrentFail(val message: String) : PaymentStatus()
    }

    suspend operator fun invoke(orderId: Long): PaymentStatus {
        delay(1000L)

        var attempts = 10

        var orderStatusResult = getOrderStatus.execute(orderId)

        while (true) {
            when (orderStatusResult) {
                is GetOrderStatus.Result.Error -> {
                    return PaymentStatus.Error(orderStatusResult.networkError)
                }
                is GetOrderStatus.Result.Success -> {
                    val order = orderStatusResult.value

                    // Only successful fetches count: starting at 10, the tenth success brings
                    // attempts to 0, so execute is called at most ten times, about ten seconds of
                    // waiting in total.
                    attempts--
                    // Poll until the payment succeeds or the attempts run out
                    if (order.status == OrderStatusEntity.Status.SUCCESS || attempts <= 0) {
                        // A null message becomes an empty string in every branch.
                        return when (order.status) {
                            OrderStatusEntity.Status.SUCCESS -> PaymentStatus.Success(order.message ?: "")
                            OrderStatusEntity.Status.RECURRENT_FAIL -> PaymentStatus.RecurrentFail(order.message ?: "")
                            OrderStatusEntity.Status.IN_PROGRESS -> PaymentStatus.InProcess(order.message ?: "")
                            OrderStatusEntity.Status.FAIL -> PaymentStatus.Fail(order.message ?: "")
                            // UNKNOWN is reported the same way as FAIL.
                            OrderStatusEntity.Status.UNKNOWN -> PaymentStatus.Fail(order.message ?: "")
                        }
                    }
                }
            }
            delay(1000L)
            orderStatusResult = getOrderStatus.execute(orderId)
        }
    }

    companion object
}
