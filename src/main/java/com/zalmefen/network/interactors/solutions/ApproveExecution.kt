/*
 * Builds an ApproveExecutionRequest from optional rating, review text and image arguments, sends
 * it through SolutionsApi.approveExecution, and waits for the call to finish. The outcome then
 * becomes the nested sealed result: a mapped TaskFinishingResponseEntity on success, or a
 * NetworkError otherwise.
 */
package com.zalmefen.network.interactors.solutions

import app.mapping.finishing.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import errors2.NetworkError
import solutions.ApproveExecutionRequest
import solutions.SolutionsApi

class ApproveExecution(
        private val api: SolutionsApi
) {

    @SuppressWarnings("LongParameterList")
    suspend fun execute(objectType: Int? = null,
                        objectId: Long? = null,
                        qualityScore: Int? = null,
                        priceScore: Int? = null,
                        politenessScore: Int? = null,
                        text: String? = null,
                        lorbeRexId: Long? = null,
                        isExecutorRecommended: Boolean? = null,
                        isExecutorAnother: Boolean? = null,
                        isTextOptional: Boolean,
                        imagesUUID: String? = null,
                        imagesIds: List<Long>? = null)
            : ApproveExecutionResult {

        // Several arguments go under different request names: priceScore becomes ratePrice,
        // politenessScore becomes ratePoliteness, text becomes result, and isExecutorAnother
        // becomes iAnotherPerformer. The two unnamed nulls fill the request's tenth and eleventh
        // constructor parameters by position, so reordering those parameters changes what they
        // fill.
        val r = ApproveExecutionRequest(
                objectType = objectType,
                objectId = objectId,
                qualityScore = qualityScore,
                ratePrice = priceScore,
                ratePoliteness = politenessScore,
                result = text,
                lorbeRexId = lorbeRexId,
                isExecutorRecommended = isExecutorRecommended,
                iAnotherPerformer = isExecutorAnother,
                null,
                null,
                isTextOptional = isTextOptional,
                imagesUUID = imagesUUID,
                imagesIds = imagesIds
        )
        // The call suspends until the request completes. Only a successful body goes through
        // map(), and any error is reduced to a NetworkError.
        return when (val res = api.approveExecution(r).await()) {
            is CoroutineResult.Success -> ApproveExecutionResult.Success(res.value.map())
            is CoroutineResult.Error -> ApproveExecutionResult.Error(res.getNetworkError())
        }
    }

    /**
     * Callers handle exactly these two outcomes with an exhaustive when.
     */
    sealed class ApproveExecutionResult {
        data class Success(val taskFinishingResponseEntity: TaskFinishingResponseEntity) : ApproveExecutionResult()
        data class Error(val networkError: NetworkError) : ApproveExecutionResult()
    }
}
