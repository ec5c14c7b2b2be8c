/*
 * Sends a decline of a task's execution to the solutions API through declineExecution and reduces
 * the reply to a success holding a TaskFinishingResponseEntity or an error holding the
 * NetworkError. It builds the same DeclineRequestDTO as DeclineByExecutor but accepts fewer
 * scores. The suspend execute call awaits the request and then picks the result case. The class
 * holds no state besides the api.
 */
package com.zalmefen.network.interactors.solutions

import app.mapping.finishing.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import errors2.NetworkError
import solutions.DeclineRequestDTO
import solutions.SolutionsApi

class DeclineExecution(private val api: SolutionsApi) {
    sealed class DeclineExecutionResult {
        data class Success(val taskFinishingResponseEntity: TaskFinishingResponseEntity)
            : DeclineExecutionResult()

        data class Error(val networkError: NetworkError) : DeclineExecutionResult()
    }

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
                        imagesIds: List<Long>? = null): DeclineExecutionResult {
        // punctualityScore and adequacyScore are always sent as null here, since execute has no
        // parameters for them. The other optional fields are null when the caller omits them, and
        // isTextOptional must always be given.
        val declineExecution = api.declineExecution(DeclineRequestDTO(
            objectType = objectType,
            objectId = objectId,
            qualityScore = qualityScore,
            priceScore = priceScore,
            politenessScore = politenessScore,
            text = text,
            isExecutorRecommended = isExecutorRecommended,
            isExecutorAnother = isExecutorAnother,
            lorbeRexId = lorbeRexId,
            punctualityScore = null,
            adequacyScore = null,
            isTextOptional = isTextOptional,
            imagesUUID = imagesUUID,
            imagesIds = imagesIds
        )).await()
        return when (declineExecution) {
            is CoroutineResult.Success -> DeclineExecutionResult.Success(
                declineExecution.value.map()
            )
            is CoroutineResult.Error -> DeclineExecutionResult.Error(declineExecution.error)
        }
    }
}
