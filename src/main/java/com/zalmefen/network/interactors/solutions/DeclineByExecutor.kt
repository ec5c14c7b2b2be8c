/*
 * Sends an executor's decline of a task, with optional scores, text, images and flags, to the
 * solutions API and reduces the reply to a two-case result. The suspend execute call packs its
 * arguments into one DeclineRequestDTO and awaits the declineByExecutor call. It then maps a
 * successful body to a TaskFinishingResponseEntity, or hands the NetworkError back unchanged. The
 * class holds no state besides the injected api.
 */
package com.zalmefen.network.interactors.solutions

import app.mapping.finishing.map
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import errors2.NetworkError
import solutions.DeclineRequestDTO
import solutions.SolutionsApi

class DeclineByExecutor(private val api: SolutionsApi) {
    sealed class DeclineByExecutorResult {
        data class Success(val taskFinishingResponseEntity: TaskFinishingResponseEntity) : DeclineByExecutorResult()
        data class Error(val networkError: NetworkError) : DeclineByExecutorResult()
    }

    /**
     * Only isTextOptional lacks a default, so every caller must pass it; any other argument left
     * out is sent as null in the request.
     */
    suspend fun execute(objectType: Int? = null,
                        objectId: Long? = null,
                        qualityScore: Int? = null,
                        priceScore: Int? = null,
                        politenessScore: Int? = null,
                        punctualityScore: Int? = null,
                        adequacyScore: Int? = null,
                        text: String? = null,
                        lorbeRexId: Long? = null,
                        isExecutorRecommended: Boolean? = null,
                        isExecutorAnother: Boolean? = null,
                        isTextOptional: Boolean,
                        imagesUUID: String? = null,
                        imagesIds: List<Long>? = null): DeclineByExecutorResult {
        val decline = api.declineByExecutor(DeclineRequestDTO(
            objectType = objectType,
            objectId = objectId,
            qualityScore = qualityScore,
            priceScore = priceScore,
            adequacyScore = adequacyScore,
            politenessScore = politenessScore,
            punctualityScore = punctualityScore,
            text = text,
            isExecutorRecommended = isExecutorRecommended,
            isExecutorAnother = isExecutorAnother,
            lorbeRexId = lorbeRexId,
            isTextOptional = isTextOptional,
            imagesUUID = imagesUUID,
            imagesIds = imagesIds
        )).await()
        // The when has no else branch, so it relies on Success and Error being the cases of
        // CoroutineResult; a new case there would stop this from compiling.
        return when (decline) {
            is CoroutineResult.Success -> DeclineByExecutorResult.Success(decline.value.map())
            is CoroutineResult.Error -> DeclineByExecutorResult.Error(decline.error)
        }
    }
}
