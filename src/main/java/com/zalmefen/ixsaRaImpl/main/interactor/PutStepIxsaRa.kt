/*
 * Submits the current wizard step while holding the data lock, then turns the outcome into an
 * ExecuteResult. Earlier errors are cleared, the stored step is loaded and passed to PutStep, and
 * each result updates the step or error repositories. The lock covers all of these reads and
 * writes. The finally block releases it on every return and every exception.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.wizard.errors.WizardErrors

class PutStepIxsaRa(
    private val dataLocker: DataLocker,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putStep: PutStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val eventController: EventController,
) {

    sealed class ExecuteResult {
        data class Success(
            val stepNumber: Long?,
            val canMoveBack: Boolean,
        ) : ExecuteResult()

        data class ValidationError(val errors: Map<String, String>?) : ExecuteResult()

        data class Error(val networkError: NetworkError) : ExecuteResult()

        data class SideError(val errors: Map<String, String>) : ExecuteResult()

        data object End : ExecuteResult()
    }

    /**
     * Success, End and Error store no errors, so after clear() the error repository only holds
     * errors from this submission.
     */
    suspend fun execute(): ExecuteResult {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()

            // With no stored step, putStep is never called and the caller gets a generic network
            // error built with null.
            val ixsaRaStep = ixsaRaRepository.get() ?: return ExecuteResult.Error(NetworkError.GenericNetworkError(null))

            return when (val result = putStep.execute(ixsaRaStep)) {
                is PutStep.Result2.End -> {
                    // End marks the existing step as completed and saves it. The caller gets End
                    // with no step number.
                    ixsaRaStep.isFormCompleted = true
                    ixsaRaStep.stepSkipped = result.stepEntity?.stepSkipped
                    // Default executor count used when the result carries none
                    ixsaRaStep.countExecutors = result.stepEntity?.additionalData?.executorInfo?.countInSubcategory ?: 1561L
                    ixsaRaRepository.save(ixsaRaStep)
                    ExecuteResult.End
                }

                is PutStep.Result2.Error -> {
                    ExecuteResult.Error(result.networkError)
                }

                is PutStep.Result2.ValidationError -> {
                    eventController.sendProcessErrorEvent(result.errors.toString())
                    // Null errors are saved as an empty map, but the returned ValidationError
                    // keeps the original, possibly null, map.
                    ixsaRaErrorsRepository.save(WizardErrors(controlErrors = result.errors.orEmpty()))
                    ExecuteResult.ValidationError(result.errors)
                }

                is PutStep.Result2.Success -> {
                    val newIxsaRaStep = result.stepEntity
                    // The event gets the step as it was before submission, with the server's
                    // stepSkipped copied onto it.
                    val oldIxsaRaStep = ixsaRaStep.copy(stepSkipped = newIxsaRaStep.stepSkipped)
                    eventController.sendCreateTaskProcessEvent(oldIxsaRaStep)
                    val mappedNewIxsaRaStep = ixsaRaEntityHelper.mapToIxsaRaEntity(newIxsaRaStep)
                    // The mapped step keeps a link to the step it replaces, and the stepNumber and
                    // canMoveBack returned come from this new entity.
                    mappedNewIxsaRaStep.prevState = ixsaRaStep
                    ixsaRaRepository.save(mappedNewIxsaRaStep)
                    ExecuteResult.Success(
                        stepNumber = mappedNewIxsaRaStep.stepNumber,
                        canMoveBack = mappedNewIxsaRaStep.canMoveBack
                    )
                }

                is PutStep.Result2.SideError -> {
                    // Side errors are stored as additionalErrors, while validation errors go into
                    // controlErrors.
                    ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = result.errors))
                    ExecuteResult.SideError(result.errors)
                }
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    companion object
}
