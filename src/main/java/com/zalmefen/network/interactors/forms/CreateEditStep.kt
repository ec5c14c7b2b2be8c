/*
 * Sends a step create-or-edit request through FormsApi, awaits the reply and folds it into one
 * sealed Result. A reply carrying data is mapped to a StepEntity. A reply without data is sorted
 * by its numeric code into a specific Failure, with UnknownError for any other code. An error from
 * the call itself is wrapped unchanged as NetworkError.
 */
package com.zalmefen.network.interactors.forms

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.form.dto.CreateEditStepDTO
import app.form.dto.FormsApi
import app.forms.entities.StepEntity
import app.mapping2.map

class CreateEditStep(private val apiInterface: FormsApi) {
    suspend fun execute(createEditStepDTO: CreateEditStepDTO): Result {
        return when (val result = apiInterface.createStep(createEditStepDTO).await()) {
            is CoroutineResult.Success -> {
                with(result.value) {
                    when {
                        // Each code branch also requires data to be null, so a reply with data
                        // succeeds whatever its code: data present with code 5100 still gives
                        // Success.
                        data == null && code == 5100L -> Result.Failure.LegacyDetailsError(message)
                        data == null && code == 2900L -> Result.Failure.VersionError(message)
                        data == null && code == 2300L -> Result.Failure.PhoneError(message)
                        data != null -> Result.Success(data.map())
                        else -> Result.Failure.UnknownError
                    }
                }
            }
            is CoroutineResult.Error -> Result.NetworkError(result.error)
        }
    }

    sealed class Result {
        data class NetworkError(val networkError: errors2.NetworkError) : Result()
        data class Success(val stepEntity: StepEntity) : Result()

        sealed class Failure : Result() {
            data object UnknownError : Failure()
            data class PhoneError(val message: String?) : Failure()
            data class LegacyDetailsError(val message: String?) : Failure()
            data class VersionError(val message: String?) : Failure()
        }
    }

    companion object
}
