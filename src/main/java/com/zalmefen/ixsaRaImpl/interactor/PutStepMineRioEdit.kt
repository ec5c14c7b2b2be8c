/*
 * Submits the current wizard step of a task's edit flow and turns the outcome into a Result for
 * the caller. execute takes the data lock, clears stored errors and reads the saved wizard entity.
 * Unless that entity's form is already completed, it passes the entity to PutEditStep. A
 * successful answer is mapped back into an entity with edit parameters and saved, while validation
 * and side errors are stored in the errors repository before being returned. Holding the lock
 * keeps these repository reads and writes together as one step.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.DataStoreLogger
import app.wizard.errors.WizardErrors
import mineRio.wizard.cache.MineRioEditInitInfoRepository as FlexibleTaskEditInitInfoRepository

class PutStepMineRioEdit(
    private val dataLocker: DataLocker,
    private val initInfoRepository: FlexibleTaskEditInitInfoRepository,
    private val putEditStep: PutEditStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper
) {

    /**
     * Outcomes of one execute call: Completed covers both a finished flow reported by PutEditStep
     * and a form already marked completed, and Unknown is returned for any PutEditStep result not
     * matched below.
     */
    sealed class Result {
        object Completed : Result()
        object Unknown : Result()
        data class Success(val stepNumber: Long?) : Result()
        data class NetworkError(val networkError: errors2.NetworkError) : Result()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : Result()
        data class SideError(val errors: Map<String, String>) : Result()
        sealed class DetailedError : Result() {
            data class PhoneError(val message: String) : DetailedError()
            data class VersionError(val message: String) : DetailedError()
            data class LegacyDetailsError(val message: String) : DetailedError()
        }
    }

    suspend fun execute(taskId: Long): Result {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The whole step runs under the data lock, which is released on every exit path
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Errors from an earlier attempt are cleared first, so after a call the repository
            // holds only this call's errors, or none.
            ixsaRaErrorsRepository.clear()

            // Throws if no wizard entity is stored, and the finally block still releases the lock.
            val wizardEntity = ixsaRaRepository.get()!!
            if (!wizardEntity.isFormCompleted) {
                return when (val result = putEditStep.execute(wizardEntity)) {
                    is PutEditStep.ExecuteResult.Success -> with(result.stepEntity) {
                        // isFirstEditStep is false on this path; taskId comes from the caller,
                        // while form id, draft version and parent step name come from the returned
                        // step.
                        val editParams = IxsaRaEntity.FlexibleEditParams(
                            formId = formId,
                            draftVersion = draftVersion,
                            parentStepName = parentStepName,
                            taskId = taskId,
                            isFirstEditStep = false
                        )
                        val entity = ixsaRaEntityHelper.mapToIxsaRaEntity(
                            stepEntity = this,
                            editParams = editParams
                        )
                        ixsaRaRepository.save(entity)
                        // stepNumber may be null, and Success passes it through unchanged.
                        Result.Success(entity.stepNumber)
                    }
                    is PutEditStep.ExecuteResult.NetworkError -> Result.NetworkError(result.networkError)
                    is PutEditStep.ExecuteResult.ValidationError -> {
                        // A null errors map is stored as empty, but the returned ValidationError
                        // keeps the original, possibly null, map.
                        val draft = WizardErrors(controlErrors = result.errors.orEmpty())
                        ixsaRaErrorsRepository.save(draft)
                        Result.ValidationError(
                            commonError = result.commonError,
                            errors = result.errors
                        )
                    }
                    is PutEditStep.ExecuteResult.SideError -> {
                        val draft = WizardErrors(additionalErrors = result.errors)
                        ixsaRaErrorsRepository.save(draft)
                        Result.SideError(result.errors)
                    }
                    is PutEditStep.ExecuteResult.End -> Result.Completed
                    is PutEditStep.ExecuteResult.Failure.VersionError -> Result.DetailedError.VersionError(result.message)
                    is PutEditStep.ExecuteResult.Failure.LegacyDetailsError -> Result.DetailedError.LegacyDetailsError(result.message)
                    is PutEditStep.ExecuteResult.Failure.PhoneError -> Result.DetailedError.PhoneError(result.message)
                    else -> Result.Unknown
                }
            }
            // Reached only when the form was already completed, since every branch above returns;
            // no step is sent in that case.
            DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return Result.Completed
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
