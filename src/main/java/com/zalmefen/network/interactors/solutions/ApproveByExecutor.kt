/*
 * Submits an executor approval, made of scores, review text, flags and image references, to
 * SolutionsApi in one request. It then turns the reply into ApproveResult. On success, the
 * response is mapped to a TaskFinishingResponseEntity through the imported map extension. On
 * failure, the call's NetworkError is kept.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import errors2.NetworkError
import app.mapping.finishing.map
import solutions.ApproveByExecutorRequestDTO
import solutions.SolutionsApi

class ApproveByExecutor(
    private val apiInterface: SolutionsApi
) {

    sealed class ApproveResult {

        data class Success(val taskFinishingResponseEntity: TaskFinishingResponseEntity) : ApproveResult()
        data class Error(val networkError: NetworkError) : ApproveResult()
    }

    /**
     * Every argument defaults to null except isTextOptional, which each caller must pass. Null
     * values are placed in the DTO as they are.
     */
    suspend fun execute(
        objectType: Int? = null,
        objectId: Long? = null,
        qualityScore: Int? = null,
        priceScore: Int? = null,
        punctualityScore: Int? = null,
        adequacyScore: Int? = null,
        politenessScore: Int? = null,
        text: String? = null,
        lorbeRexId: Long? = null,
        isExecutorRecommended: Boolean? = null,
        isExecutorAnother: Boolean? = null,
        isTextOptional: Boolean,
        imagesUUID: String? = null,
        imagesIds: List<Long>? = null
    ): ApproveResult {
        // Two arguments are renamed on the way into the DTO: politenessScore is sent as
        // cooperationScore, and imagesIds as images. All other arguments keep their names.
        val apiResult = apiInterface.approveByExecutor(
            ApproveByExecutorRequestDTO(
                objectType = objectType,
                objectId = objectId,
                qualityScore = qualityScore,
                priceScore = priceScore,
                cooperationScore = politenessScore,
                text = text,
                lorbeRexId = lorbeRexId,
                isExecutorRecommended = isExecutorRecommended,
                isExecutorAnother = isExecutorAnother,
                punctualityScore = punctualityScore,
                adequacyScore = adequacyScore,
                isTextOptional = isTextOptional,
                imagesUUID = imagesUUID,
                images = imagesIds
            )
        ).await()

        // Only a successful call is converted with map(). An error result goes straight into
        // ApproveResult.Error without touching the response body.
        return when (apiResult) {
            is CoroutineResult.Success -> ApproveResult.Success(
                taskFinishingResponseEntity = apiResult.value.map()
            )
            is CoroutineResult.Error -> ApproveResult.Error(
                networkError = apiResult.error
            )
        }
    }

}
