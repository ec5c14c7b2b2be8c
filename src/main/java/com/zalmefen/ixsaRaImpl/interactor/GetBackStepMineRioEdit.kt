/*
 * Runs one back step of an edit wizard while holding the data lock. It reads the stored entity,
 * passes it to PutEditStep, and maps each outcome to an EditResult. On success, the returned step
 * is rebuilt into a new entity and saved over the stored one. Side errors are saved to the errors
 * repository before being returned.
 */
package com.zalmefen.ixsaRaImpl.interactor

import mineRio.wizard.cache.MineRioEditInitInfoRepository as FlexibleTaskEditInitInfoRepository
import app.wizard.errors.WizardErrors as IxsaRaDraft
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.DataStoreLogger

class GetBackStepMineRioEdit(
    private val dataLocker: DataLocker,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putEditStep: PutEditStep,
    private val initInfoRepository: FlexibleTaskEditInitInfoRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val ixsaRaRepository: IxsaRaRepository
) {

    // Sends the current wizard entity as a back step while holding the data lock.
    suspend fun execute(taskId: Long): EditResult {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
        dataLocker.lock()
        DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With no stored entity there is nothing to send, so this returns NoChange, and the
            // finally block still unlocks.
            val entity = ixsaRaRepository.get() ?: return EditResult.NoChange
            // Outcomes without their own branch below fall through to NoChange rather than to an
            // error.
            return when (val executeResult = putEditStep.execute(entity, true)) {
                is PutEditStep.ExecuteResult.Success -> {
                    val stepEntity = executeResult.stepEntity
                    // The server's step result is rebuilt into an entity that keeps this task's id
                    // and the form, draft version and parent step reported with that step.
                    val newEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity, IxsaRaEntity.FlexibleEditParams(
                        stepEntity.formId,
                        stepEntity.draftVersion,
                        stepEntity.parentStepName,
                        taskId,
                        false
                    ))
                    // Saving replaces the stored entity, so the next read of the repository sees
                    // the step just returned; Success holds its step number as a nullable Long.
                    ixsaRaRepository.save(newEntity)
                    EditResult.Success(newEntity.stepNumber)
                }
                is PutEditStep.ExecuteResult.NetworkError -> EditResult.NetworkError(executeResult.networkError)
                is PutEditStep.ExecuteResult.Failure.VersionError -> EditResult.EditError.VersionError(executeResult.message)
                is PutEditStep.ExecuteResult.Failure.LegacyDetailsError -> EditResult.EditError.LegacyDetailsError(executeResult.message)
                is PutEditStep.ExecuteResult.Failure.PhoneError -> EditResult.EditError.PhoneError(executeResult.message)
                is PutEditStep.ExecuteResult.SideError -> {
                    // The map is stored as the additionalErrors of a new errors object so it
                    // outlives this call, and the same map is also handed back to the caller.
                    ixsaRaErrorsRepository.save(IxsaRaDraft(
                        additionalErrors = executeResult.errors
                    ))
                    EditResult.SideError(executeResult.errors)
                }
                else -> EditResult.NoChange
            }
        } finally {
        // Unlocking in finally means an exception or an early return inside the try still releases
        // the lock for other callers.
        DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
        DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Outcomes of execute: NoChange, Success, NetworkError, SideError, or one of three EditError
     * kinds that each carry a message.
     */
    sealed class EditResult {

        object NoChange : EditResult()

        data class Success(private val stepNumber: Long?): EditResult()

        data class NetworkError(val networkError: errors2.NetworkError): EditResult()

        data class SideError(private val errors: Map<String, String>): EditResult()

        sealed class EditError: EditResult() {
            data class VersionError(val message: String): EditError()
            data class PhoneError(val message: String): EditError()
            data class LegacyDetailsError(val message: String): EditError()
        }
    }

}
