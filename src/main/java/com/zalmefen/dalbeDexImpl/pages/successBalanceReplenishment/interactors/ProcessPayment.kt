/*
 * Polls UpdateValidationParams.execute up to three times, waiting three seconds before each call,
 * and returns the last response it got. Only SuccessSdk ends the loop early. Every other variant
 * is rebuilt as a new instance of the same variant, and polling continues until the attempts run
 * out. So the caller gets either the first SuccessSdk or the third response, after about nine
 * seconds of delays plus the call times.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors

import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import kotlinx.coroutines.delay

class ProcessPayment(
    private val validationParams: UpdateValidationParams
) {
    private companion object {
        const val DELAY_PERIOD = 3000L
        const val MAX_ATTEMPTS = 3
    }

    suspend operator fun invoke(): UpdateValidationParams.Result {
        var shouldRetry = true
        // Counts down from 3 and drops once per call, going 3, 2, 1 and then 0, which ends the
        // loop after the third request.
        var attempts = MAX_ATTEMPTS
        var result: UpdateValidationParams.Result
        // Повторяем запрос, пока не получен SuccessSdk или не исчерпаны попытки
        do {
            // The wait comes before the request, so even the first call starts three seconds after
            // invoke.
            delay(DELAY_PERIOD)
            result = when (val response = validationParams.execute()) {
                is UpdateValidationParams.Result.SuccessSdk -> {
                    shouldRetry = false
                    response
                }
                is UpdateValidationParams.Result.Error ->
                    UpdateValidationParams.Result.Error(response.networkError)
                is UpdateValidationParams.Result.NoMoney ->
                    UpdateValidationParams.Result.NoMoney(response.deficitAmount)
                is UpdateValidationParams.Result.CitizenshipNotAllowed ->
                    UpdateValidationParams.Result.CitizenshipNotAllowed(response.networkError)
                is UpdateValidationParams.Result.SelectCitizenship ->
                    UpdateValidationParams.Result.SelectCitizenship(response.networkError)
                is UpdateValidationParams.Result.AcceptCharge ->
                    UpdateValidationParams.Result.AcceptCharge(response.amount)
            }
            // Runs for every variant, SuccessSdk included, so every pass uses up one attempt.
            attempts--
        } while (shouldRetry && attempts > 0)
        return result
    }
}
