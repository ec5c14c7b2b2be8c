/*
 * Fetches a form by id and turns the reply into a Result that tells the caller whether the draft
 * already has a current step or still needs one put.
 */
package com.zalmefen.network.interactors.forms

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.form.dto.FormsApi
import app.forms.entities.StepEntity
import app.mapping2.map

class CreateTaskFromDraft(private val apiInterface: FormsApi) {
    suspend fun execute(formId: String): Result {
        return when (val result = apiInterface.getForm(formId).await()) {
            is CoroutineResult.Success -> result.value.let {
                when {
                    // Success and PutStep both need data and isSuccess, and differ only in whether
                    // currentStep is set.
                    it.data != null && it.isSuccess && it.data.currentStep != null -> {
                        Result.Success(it.data.map())
                    }
                    it.data != null && it.isSuccess && it.data.currentStep == null ->
                        Result.PutStep(it.data.map())
                    // Data present but isSuccess false is thrown rather than returned. A reply
                    // without data becomes DraftInitializationError, which carries the whole
                    // reply.
                    it.data != null -> throw IllegalStateException("incorrect response value $it")
                    else -> Result.DraftInitializationError(it)
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Error(val networkError: errors2.NetworkError) : Result()
        data class Success(val stepEntity: StepEntity) : Result()
        data class PutStep(val stepEntity: StepEntity) : Result()
        data class DraftInitializationError(val value: Any?) : Result()
    }
}
