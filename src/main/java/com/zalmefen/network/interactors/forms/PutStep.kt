/*
 * Sends step data through FormsApi.putStepData and turns the awaited reply into a Result.
 * isFeatureSendLastStepSkippedEnabled changes how a successful reply is read: when off, any data
 * is a next step, and when on, data without a currentStep ends the form.
 */
package com.zalmefen.network.interactors.forms

import app.form.dto.FormsApi
import app.form.dto.PutStepDataDTO
import app.forms.entities.StepEntity
import app.mapping2.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class PutStep(
    private val api: FormsApi
) { 
    sealed class Result {
        data class Success(val stepEntity: StepEntity) : Result()
        data class End(val stepEntity: StepEntity?) : Result()
        data class ValidationError(val errors: Map<String, String>?) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(
        putStepDataDTO: PutStepDataDTO,
        isFeatureSendLastStepSkippedEnabled: Boolean
    ): Result {
        return when (val network = api.putStepData(putStepDataDTO).await()) {
            is CoroutineResult.Error -> Result.Error(network.error)
            is CoroutineResult.Success -> {
                val data = network.value.data
                val isSuccessful = network.value.isSuccess
                when {
                    // With the flag off, data is mapped to Success even when its currentStep is
                    // null, and only null data ends the form.
                    isSuccessful && data != null &&
                            !isFeatureSendLastStepSkippedEnabled -> Result.Success(data.map())
                    isSuccessful && data == null &&
                            !isFeatureSendLastStepSkippedEnabled -> Result.End(null)
                    isSuccessful && data != null && data.currentStep != null &&
                            isFeatureSendLastStepSkippedEnabled -> Result.Success(data.map())
                    // With the flag on, non-null data is still mapped into End.
                    isSuccessful && data?.currentStep == null &&
                            isFeatureSendLastStepSkippedEnabled -> Result.End(data?.map())
                    // Reached only when isSuccess is false, because the branches above cover every
                    // successful case; otherwise an IllegalStateException is thrown.
                    data != null && data.fieldErrors != null -> Result.ValidationError(data.fieldErrors)
                    else -> error("incorrect response value ${network.value}")
                }
            }
        }
    }
}
