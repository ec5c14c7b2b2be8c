/*
 * Submits the stored entity as one wizard step while holding the data lock, then maps the step
 * outcome to an ExecuteResult for the caller. execute clears saved errors, reads the entity and
 * hands it to putStep. Depending on the outcome, it saves errors or an updated entity before
 * returning. Unlocking happens in finally on every exit.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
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

        data class Success(val stepNumber: Long?) : ExecuteResult()
        /**
         * The errors map may be null here, unlike SideError, whose map is always present.
         */
        data class ValidationError(val errors: Map<String, String>?) : ExecuteResult()
        data class SideError(val errors: Map<String, String>) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data object End : ExecuteResult()
    }

    companion object {}

    suspend fun execute(): ExecuteResult {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Errors left over from an earlier call are cleared before each attempt, so only this
            // step's errors stay stored.
            ixsaRaErrorsRepository.clear()
            return ixsaRaRepository.get()?.let { entity ->
                when (val result = putStep.execute(entity)) {
                    is PutStep.StepResult.ValidationError -> {
                        eventController.sendProcessErrorEvent(result.errors.toString())
                        // orEmpty stores null validation errors as an empty map, while the
                        // returned result still carries the possibly null map.
                        ixsaRaErrorsRepository.save(WizardErrors(controlErrors = result.errors.orEmpty()))
                        ExecuteResult.ValidationError(result.errors)
                    }
                    is PutStep.StepResult.Success -> {
                        val stepEntity = result.stepEntity
                        // The event gets a copy of the submitted entity in which only stepSkipped
                        // is changed. The repository instead gets the entity mapped from the step
                        // response.
                        eventController.sendCreateTaskProcessEvent(ixsaRaEntity = entity.copy(stepSkipped = stepEntity.stepSkipped))
                        // apply saves the mapped entity, and let then reads its stepNumber for the
                        // result.
                        ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity).apply { ixsaRaRepository.save(this) }
                            .let { entity -> ExecuteResult.Success(entity.stepNumber) }
                    }
                    is PutStep.StepResult.SideError -> {
                        ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = result.errors))
                        ExecuteResult.SideError(result.errors)
                    }
                    is PutStep.StepResult.Error -> ExecuteResult.Error(result.networkError)
                    is PutStep.StepResult.End -> {
                        // This mutates the submitted entity in place. With a null stepEntity,
                        // stepSkipped becomes null and countExecutors falls back to 1561L.
                        entity.isFormCompleted = true
                        entity.stepSkipped = result.stepEntity?.stepSkipped
                        entity.countExecutors = result.stepEntity?.additionalData?.executorInfo?.countInSubcategory ?: 1561L
                        ixsaRaRepository.save(entity)
                        ExecuteResult.End
                    }
                }
            } ?: ExecuteResult.Error(NetworkError.GenericNetworkError(null))
        } finally {
            // This also runs when a branch throws, so the lock is released even on failure.
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
