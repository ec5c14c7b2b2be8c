/*
 * Pauses offers for a task with a given reason by calling ResumePauseOffers, then folds its three
 * outcomes into either Success or an Error that carries text ready to display.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.interactors

import app.resources.ResourceProvider
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import app.features2.StringResources

class PauseOffers(
    private val resumePauseOffers: ResumePauseOffers,
    private val resourcesManager: ResourceProvider
) {
    suspend fun execute(
        taskId: Long,
        reason: String
    ): Result {
        return when (val result = resumePauseOffers.execute(taskId, reason)) {
            is ResumePauseOffers.Result.Success -> Result.Success
            // Falls back to the generic error text when no message is provided
            is ResumePauseOffers.Result.TaskOutdated -> Result.Error(result.message ?: resourcesManager.getString(StringResources.defaultErrorMessage))
            is ResumePauseOffers.Result.Error -> Result.Error(resourcesManager.getString(StringResources.defaultErrorMessage))
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val message: String) : Result()
    }
}
