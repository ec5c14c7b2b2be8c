/*
 * Sends an edited step through FormsApi.updateStep and turns the awaited reply into a Result.
 * Transport failures become NetworkError. Otherwise the reply's code, isSuccess flag and data
 * choose between a mapped next step, the end of the form, field validation errors or one of
 * several error cases.
 */
package com.zalmefen.network.interactors.forms

import app.form.dto.EditStepBodyDTO
import app.form.dto.FormsApi
import app.forms.entities.StepEntity
import app.mapping2.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult

class PutEditStep(private val api: FormsApi) {

    sealed class Result {
        data class Success(val stepEntity: StepEntity) : Result()
        data class End(val stepEntity: StepEntity?) : Result()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : Result()
        sealed class Error : Result() {
            data object UnknownError : Error()
            data class LegacyDetailsError(val message: String?) : Error()
            data class VersionError(val message: String?) : Error()
            data class PhoneError(val message: String?) : Error()
        }

        data class NetworkError(val networkError: errors2.NetworkError) : Result()
    }

    suspend fun execute(editStepDataDTO: EditStepBodyDTO): Result {
        return when (val network = api.updateStep(editStepDataDTO).await()) {
            is CoroutineResult.Error -> Result.NetworkError(network.error)
            is CoroutineResult.Success -> {
                val data = network.value.data
                val isSuccessful = network.value.isSuccess
                when {

                    // Reply codes are checked only when data is null, and before isSuccess, so
                    // even a successful reply with no data and one of these codes yields an error.
                    data == null && network.value.code == CODE_DETAILS_ERROR -> Result.Error.LegacyDetailsError(network.value.message)
                    data == null && network.value.code == CODE_VERSION_ERROR -> Result.Error.VersionError(network.value.message)
                    data == null && network.value.code == CODE_PHONE_ERROR -> Result.Error.PhoneError(network.value.message)
                    // A successful reply continues to a mapped step only when data carries a
                    // currentStep.
                    isSuccessful && data != null && data.currentStep != null -> Result.Success(
                        data.map()
                    )
                    // This takes every other successful reply: null data gives End(null), and data
                    // without a currentStep is still mapped.
                    isSuccessful && data?.currentStep == null -> Result.End(
                        data?.map()
                    )
                    else -> {
                        // Reached only when isSuccess is false, since the two branches above take
                        // every successful reply.
                        when (data) {
                            null -> Result.Error.UnknownError
                            else -> {
                                val commonError = data.commonError
                                val errors = data.fieldErrors
                                when {
                                    // Validation needs both a common message and a field map, and
                                    // if either is missing the failure is unknown.
                                    commonError == null || errors == null -> Result.Error.UnknownError
                                    else -> Result.ValidationError(commonError, errors)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val CODE_DETAILS_ERROR = 5100L
        private const val CODE_VERSION_ERROR = 2900L
        private const val CODE_PHONE_ERROR = 2300L
    }
}
