/*
 * Builds a ChooseCashExecutorEntity for one offer of a task. getTask fetches the task, the offer
 * is matched by id, and the offer creator's insurance expiration becomes the days left from now,
 * paired with the injected request's price. A missing offer gives NoOffer, and each failure result
 * of getTask becomes Error with its network error.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.data

import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.network.interactors.tasks.GetTask
import app.insurance.ChooseCashExecutorEntity
import app.insurance.ChooseCashExecutor
import app.insurance.ChooseCashExecutor.ChooseCashResult
import app.util.DateTimeUtils2

internal class ChooseCashExecutorGatewayImpl(
    private val getTask: GetTask,
    private val request: ChooseCashExecutorRequest
) : ChooseCashExecutor {

    override suspend fun chooseCash(taskId: Long, offerId: Long): ChooseCashResult {
        return when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Success -> {
                val offer = result.entity.offers.firstOrNull { it.id == offerId }
                if (offer == null) ChooseCashResult.NoOffer
                else ChooseCashResult.Success(
                    ChooseCashExecutorEntity(
                        insuranceDurationDays = offer.creator.insuranceExpirationDate?.let {
                            // The parsed value is compared with current epoch milliseconds and
                            // divided down to days. An expiration 36 hours ahead gives 1.5, and a
                            // past one gives a negative number. A null date or a failed parse
                            // gives 0.
                            DateTimeUtils2.parseDigitsToLong(it)?.let {
                                (it - System.currentTimeMillis())
                                    .toFloat()
                                    .div(1000f)
                                    .div(60f)
                                    .div(60f)
                                    .div(24f)
                            }
                        } ?: 0f,
                        price = request.price
                    )
                )
            }
            is GetTask.Result.Error -> ChooseCashResult.Error(result.networkError)
            is GetTask.Result.TaskDeleted -> ChooseCashResult.Error(result.networkError)
            is GetTask.Result.TaskIsPrivate -> ChooseCashResult.Error(result.networkError)
        }
    }
}
