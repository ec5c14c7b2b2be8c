/*
 * Resumes the paused offers of a task through ResumePauseOffers and reduces its three outcomes to
 * Success or to an Error that holds a message ready to display.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import app.resources.ResourceProvider
import app.features2.StringResources

class ResumeOffers(
    private val resumePauseOffers: ResumePauseOffers,
    private val resourcesManager: ResourceProvider,
) {

    sealed class Result {
        data class Error(val message: String) : Result()
        data object Success : Result()
    }

    /**
     * Null is passed as the second argument. TaskOutdated keeps its own message when present and
     * otherwise falls back to the default one. A plain Error always shows the default message.
     */
    suspend fun execute(taskId: Long): Result {
        return when (val result = resumePauseOffers.execute(taskId, null)) {
            is ResumePauseOffers.Result.Success -> Result.Success
            is ResumePauseOffers.Result.Error -> Result.Error(resourcesManager.getString(StringResources.defaultErrorMessage))
            is ResumePauseOffers.Result.TaskOutdated -> Result.Error(
                result.message ?: resourcesManager.getString(
                    StringResources.defaultErrorMessage
                )
            )
        }
    }
}
