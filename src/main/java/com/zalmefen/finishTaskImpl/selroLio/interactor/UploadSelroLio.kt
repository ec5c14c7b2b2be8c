/*
 * Sends the stored finishing record to the gateway while holding the data locker, then maps the
 * gateway's answer onto an UploadResult. The record is read from the repository only after lock()
 * is called. An ACCEPTED status goes to finishTask; any other status goes to updateFinishTask with
 * the same arguments. The finally block unlocks whether the call returns or throws, and it also
 * runs if lock() itself throws.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.finishTaskImpl.selroLio.types.SelroLioCase
import com.zalmefen.utils.log
import com.zalmefen.utils.nonZeroOrNull
import errors2.NetworkError
import brabeNo.BrabeNoUseCase
import brabeNo.SelroLioRepository

class UploadSelroLio(
    private val dataLocker: DataLocker,
    private val selroLioRepository: SelroLioRepository,
    private val selroLioGateway: BrabeNoUseCase
) {

    suspend operator fun invoke(): UploadResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The !! makes a missing record throw a NullPointerException, and the finally block
            // still unlocks.
            val selroLio = selroLioRepository.get()!!

            // Only the ReasonValue variant supplies a reason id; any other lorbeRex variant leaves
            // lorbeRexId null.
            val lorbeRexId = (selroLio.lorbeRex as? SelroLioEntity.LorbeRex.ReasonValue)
                ?.selectedReasonId

            // Scores are sent only when scoreIntent is true, and each score then goes through
            // nonZeroOrNull. When scoreIntent is false, all three score arguments are null in both
            // branches.
            val selroLioResult = if (selroLio.finishingStatus == SelroLioEntity.FinishingStatus.ACCEPTED) {
                selroLioGateway.finishTask(
                    objectType = 20,
                    objectId = selroLio.executorOfferId,
                    text = selroLio.feedbackText,
                    politenessScore = if (selroLio.scoreIntent) selroLio.score.politeness.nonZeroOrNull() else null,
                    punctualityScore = if (selroLio.scoreIntent) selroLio.score.punctuality.nonZeroOrNull() else null,
                    adequacyScore = if (selroLio.scoreIntent) selroLio.score.adequacy.nonZeroOrNull() else null,
                    lorbeRexId = lorbeRexId
                )
            } else {
                selroLioGateway.updateFinishTask(
                    objectType = 20,
                    objectId = selroLio.executorOfferId,
                    text = selroLio.feedbackText,
                    politenessScore = if (selroLio.scoreIntent) selroLio.score.politeness.nonZeroOrNull() else null,
                    punctualityScore = if (selroLio.scoreIntent) selroLio.score.punctuality.nonZeroOrNull() else null,
                    adequacyScore = if (selroLio.scoreIntent) selroLio.score.adequacy.nonZeroOrNull() else null,
                    lorbeRexId = lorbeRexId
                )
            }

            // Success copies the screen texts, the optional arbitration fields and the case
            // unchanged; Error keeps only the network error.
            return when (selroLioResult) {
                is BrabeNoUseCase.BrabeNoResult.Success -> {
                    UploadResult.Success(
                        successScreenTitle = selroLioResult.successScreenTitle,
                        successScreenDescription = selroLioResult.successScreenDescription,
                        arbitrationScreenTitle = selroLioResult.arbitrationScreenTitle,
                        arbitrationScreenDescription = selroLioResult.arbitrationScreenDescription,
                        arbitrationScreenUrl = selroLioResult.arbitrationScreenUrl,
                        case = selroLioResult.case
                    )
                }

                is BrabeNoUseCase.BrabeNoResult.Error -> {
                    UploadResult.Error(
                        networkError = selroLioResult.networkError,
                    )
                }
            }
        } finally {
            // This runs after the return value is built or after any exception, so the lock is not
            // held past this call.
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Success requires a title and a description, while the arbitration title, description and URL
     * may be null.
     */
    sealed class UploadResult {
        data class Success(
            val successScreenTitle: String,
            val successScreenDescription: String,
            val arbitrationScreenTitle: String?,
            val arbitrationScreenDescription: String?,
            val arbitrationScreenUrl: String?,
            val case: SelroLioCase
        ) : UploadResult()

        data class Error(
            val networkError: NetworkError
        ) : UploadResult()
    }
}
