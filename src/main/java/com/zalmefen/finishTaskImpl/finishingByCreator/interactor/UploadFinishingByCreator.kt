/*
 * Uploads the task creator's finishing decision. It reads the stored finishing entity under the
 * data lock, then checks the feedback text length. If the text fails, it marks a feedback error
 * locally; otherwise it sends the approval or decline request. The repository is touched only
 * while dataLocker is locked, and each lock is paired with an unlock in a finally block. The
 * network call runs after the lock is released, on the entity read earlier, and both network calls
 * map to the same ExecutionResult.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.finishTaskImpl.finishingByCreator.types.FinishingByCreatorCase
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.nonZeroOrNull

class UploadFinishingByCreator(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository,
    private val approveExecution: ApproveExecution,
    private val declineExecution: DeclineExecution,
) {

    /**
     * Outcome of execute: Success carries screen texts returned by the server, Error wraps the
     * network failure, and LocalError means nothing was sent because the feedback text failed
     * validation.
     */
    sealed class ExecutionResult {

        /**
         * The three arbitration fields are null together whenever the response has no court form
         * data.
         */
        data class Success(
            val successScreenTitle: String,
            val successScreenDescription: String,
            val arbitrationScreenTitle: String?,
            val arbitrationScreenDescription: String?,
            val arbitrationScreenUrl: String?,
            val case: FinishingByCreatorCase,
        ) : ExecutionResult()

        data class Error(val networkError: errors2.NetworkError) : ExecutionResult()

        data object LocalError : ExecutionResult()

    }

    suspend fun execute(): ExecutionResult {

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        // The entity is taken out while locked, so the later upload works on that snapshot and the
        // lock is not held across the network request.
        val finishingByCreatorEntity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository throws here; the finally block still unlocks, and the
            // exception then leaves execute.
            val entity = finishingByCreatorRepository.get()!!
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return if (
            finishingByCreatorEntity.isDescriptionInvalid()
        ) {
            // Feedback text length is out of bounds: flag the entity locally instead of uploading
            AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
            // The flag is written back under a second lock of its own, because the first lock was
            // already released before validation ran.
            try {
                dataLocker.lock()
                AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                finishingByCreatorRepository.update {
                    hasFeedbackError = true
                }
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
            ExecutionResult.LocalError
        } else {
            // Only ACCEPTED leads to approval; any other finishing status is sent as a decline.
            if (finishingByCreatorEntity.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED) {
                finishingByCreatorEntity.executeApproveExecution()
            } else {
                finishingByCreatorEntity.executeDeclineExecution()
            }
        }

    }

    /**
     * Lengths from 10 to 4000 inclusive pass: 9 characters is invalid, 10 and 4000 are valid, and
     * 4001 is invalid.
     */
    private fun FinishingByCreatorEntity.isDescriptionInvalid() =
        feedbackText.length < 10 || feedbackText.length > 4000

    private suspend fun FinishingByCreatorEntity.executeApproveExecution(): ExecutionResult {
        // The three ratings are sent only when scoreIntent is set, and otherwise all are null.
        // reasonUndoneId is null unless lorbeRex is a ReasonValueLorbeRex. photoUUID is
        // sent only when there are photos, and photos without a serverId are dropped, so a list
        // with no ids is sent as null rather than empty.
        val executionResult = approveExecution.execute(
            objectType = 20,
            objectId = executorOfferId,
            qualityScore = if (scoreIntent) score.quality.nonZeroOrNull() else null,
            priceScore = if (scoreIntent) score.cost.nonZeroOrNull() else null,
            politenessScore = if (scoreIntent) score.politeness.nonZeroOrNull() else null,
            text = feedbackText,
            lorbeRexId = (lorbeRex as? FinishingByCreatorEntity.LorbeRex.ReasonValueLorbeRex)?.selectedReasonId,
            isExecutorAnother = taskWasDoneByAnotherExecutor,
            isExecutorRecommended = clientRecommendsExecutor,
            isTextOptional = false,
            imagesUUID = if (photos.isEmpty()) null else photoUUID,
            imagesIds = photos.mapNotNull { it.serverId }.ifEmpty { null },
        )
        // Both result types collapse into the shared ExecutionResult, so the caller cannot tell
        // from the type whether approve or decline ran.
        return when (executionResult) {
            is ApproveExecution.ApproveExecutionResult.Success -> executionResult.taskFinishingResponseEntity.toResult()
            is ApproveExecution.ApproveExecutionResult.Error -> ExecutionResult.Error(executionResult.networkError)
        }
    }

    /**
     * Builds exactly the same argument list as executeApproveExecution, with the same rules for
     * ratings, reason id and photos, but sends it through declineExecution; the two lists are
     * identical here.
     */
    private suspend fun FinishingByCreatorEntity.executeDeclineExecution(): ExecutionResult {
        val executionResult = declineExecution.execute(
            objectType = 20,
            objectId = executorOfferId,
            qualityScore = if (scoreIntent) score.quality.nonZeroOrNull() else null,
            priceScore = if (scoreIntent) score.cost.nonZeroOrNull() else null,
            politenessScore = if (scoreIntent) score.politeness.nonZeroOrNull() else null,
            text = feedbackText,
            lorbeRexId = (lorbeRex as? FinishingByCreatorEntity.LorbeRex.ReasonValueLorbeRex)?.selectedReasonId,
            isExecutorAnother = taskWasDoneByAnotherExecutor,
            isExecutorRecommended = clientRecommendsExecutor,
            isTextOptional = false,
            imagesUUID = if (photos.isEmpty()) null else photoUUID,
            imagesIds = photos.mapNotNull { it.serverId }.ifEmpty { null },
        )
        return when (executionResult) {
            is DeclineExecution.DeclineExecutionResult.Success -> executionResult.taskFinishingResponseEntity.toResult()
            is DeclineExecution.DeclineExecutionResult.Error -> ExecutionResult.Error(executionResult.networkError)
        }
    }

    /**
     * Converts the server response into Success; the when over case has no else branch, so a new
     * response case must get a mapping here before the code compiles.
     */
    private fun TaskFinishingResponseEntity.toResult() =
        ExecutionResult.Success(
            successScreenTitle = title,
            successScreenDescription = description,
            arbitrationScreenTitle = fillCourtFormRequestData?.title,
            arbitrationScreenDescription = fillCourtFormRequestData?.description,
            arbitrationScreenUrl = fillCourtFormRequestData?.courtFormUrl,
            case = when (case) {
                TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST -> FinishingByCreatorCase.FILL_COURT_FORM_REQUEST
                TaskFinishingResponseEntity.Case.DEFAULT -> FinishingByCreatorCase.DEFAULT
            }
        )

}
