/*
 * Sends a pause-offers body for a task, made of an optional reason and a code derived from it,
 * then sorts the awaited reply into three outcomes. Success needs both a completed call and a
 * response flagged as successful.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.ResumePauseOffersBodyDTO
import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.types.BackendErrorType

class ResumePauseOffers(
    private val api: TaskApi
) {

    companion object

    /**
     * Returns 0 when no reason is given and 1 otherwise, so the code reflects only whether a
     * reason is present.
     */
    private fun reasonCode(reason: String?): Int {
        return if (reason == null) {
            0
        } else {
            1
        }
    }

    sealed class Result {

        data object Success : Result()

        data class TaskOutdated(val message: String?) : Result()

        data object Error : Result()
    }

    suspend fun execute(taskId: Long, reason: String?): Result {
        val result = api.pauseOffers(ResumePauseOffersBodyDTO(taskId, reason, reasonCode(reason))).await()
        // Transport failures and unrecognised backend codes both become the same Error, which
        // carries no detail.
        return when (result) {
            is CoroutineResult.Success -> {
                val response = result.value
                when {
                    response.isSuccess -> Result.Success
                    response.code == BackendErrorType.VERSION_OUTDATED.code -> Result.TaskOutdated(response.message)
                    else -> Result.Error
                }
            }
            is CoroutineResult.Error -> Result.Error
        }
    }
}
