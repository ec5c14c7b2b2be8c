/*
 * Submits the stored entity as the next wizard step and turns the step outcome into a Result, all
 * while holding the DataLocker lock. It clears old errors, loads the entity and passes it to
 * PutStep. Each outcome then decides whether the entity or its errors are saved and which events
 * are sent. The lock is released in finally, so it is freed on early returns and exceptions too.
 */
package com.zalmefen.ixsaRaImpl.interactor

import errors2.NetworkError
import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.utils.DataStoreLogger

class PutStepIxsaRa(
    private val dataLocker: DataLocker,
    private val entityHelper: IxsaRaEntityHelper,
    private val putStep: PutStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val eventController: EventController,
) {
    suspend fun execute(): Result {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Errors from an earlier attempt are cleared first, so only the error branches below
            // leave errors in the repository.
            ixsaRaErrorsRepository.clear()
            // With no stored entity there is nothing to submit, and a generic network error with
            // no cause is returned.
            val entity = ixsaRaRepository.get()
                ?: return Result.Error(
                    NetworkError.UnspecifiedNetworkError(null)
                )

            return when (val body = putStep.execute(entity)) {
                is PutStep.PutStepOutcome.Success -> {
                    // The copy carries the new step's skip flag and leaves the loaded entity
                    // unchanged.
                    eventController.sendCreateTaskProcessEvent(
                        entity.copy(stepSkipped = body.stepEntity.stepSkipped)
                    )
                    // The saved entity is rebuilt from the step response, and its stepNumber
                    // becomes the Success value.
                    val updated = entityHelper.mapToIxsaRaEntity(body.stepEntity)
                    ixsaRaRepository.save(updated)
                    Result.Success(updated.stepNumber)
                }

                is PutStep.PutStepOutcome.End -> {
                    ixsaRaRepository.save(
                        entity.apply {
                            isFormCompleted = true
                            // When End carries no step entity, the skip flag becomes null.
                            stepSkipped = body.stepEntity?.stepSkipped
                            // The fallback 1561L is used when any link in this chain is null.
                            countExecutors = body.stepEntity?.additionalData?.executorInfo?.countInSubcategory ?: 1561L
                        }
                    )
                    // A finished form yields Loading rather than Success.
                    Result.Loading
                }

                is PutStep.PutStepOutcome.SideError -> {
                    ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = body.errors))
                    Result.SideError(body.errors)
                }

                is PutStep.PutStepOutcome.ValidationError -> {
                    eventController.sendProcessErrorEvent(body.errors.toString())
                    // Null errors are stored as an empty map, but the Result keeps the original,
                    // possibly null, map.
                    ixsaRaErrorsRepository.save(WizardErrors(controlErrors = body.errors.orEmpty()))
                    Result.ValidationError(body.errors)
                }

                is PutStep.PutStepOutcome.Error -> {
                    Result.Error(body.networkError)
                }
            }
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    companion object {}

    sealed class Result {
        object Loading : Result()
        data class Success(val stepNumber: Long?) : Result()
        data class Error(val networkError: NetworkError) : Result()
        data class ValidationError(private val errors: Map<String, String>?) : Result()
        data class SideError(private val errors: Map<String, String>) : Result()
    }
}
