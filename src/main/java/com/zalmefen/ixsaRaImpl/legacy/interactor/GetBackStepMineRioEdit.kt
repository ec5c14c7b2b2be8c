/*
 * Runs one step of the edit flow while holding the data lock. It reads the stored entity and
 * passes it to PutEditStep. On success it builds edit parameters from the returned step, maps them
 * to a new entity and saves it. Every other PutEditStep outcome becomes a case of this class's own
 * Result, and side errors are also saved to the errors repository. The lock is released in the
 * finally block on every exit.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import app.wizard.errors.WizardErrors
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import com.zalmefen.utils.AppLogger

class GetBackStepMineRioEdit(
    private val dataLocker: DataLocker,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putEditStep: PutEditStep,
    private val initInfoRepository: MineRioEditInitInfoRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val ixsaRaRepository: IxsaRaRepository
) {
    /**
     * The lock is held for the whole call, so the read, the PutEditStep call and the save run in
     * sequence under one lock.
     */
    suspend fun execute(taskId: Long): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val ixsaRaEntity = ixsaRaRepository.get()
            // With no stored entity, PutEditStep is never called; the finally block still unlocks.
            if (ixsaRaEntity == null) return Result.UnknownError

            // Both ValidationError and End become UnknownError, so callers cannot tell them apart
            // from a true unknown error. StubError becomes PhoneError.
            return when (val putEditStepResult = putEditStep.execute(ixsaRaEntity, true)) {
                is PutEditStep.Result2.Success -> {
                    val stepEntity = putEditStepResult.stepEntity
                    // taskId comes from the caller, not from the step, and isFirstEditStep is
                    // always false on this path.
                    val editParams = IxsaRaEntity.FlexibleEditParams(
                        formId = stepEntity.formId,
                        draftVersion = stepEntity.draftVersion,
                        parentStepName = stepEntity.parentStepName,
                        taskId = taskId,
                        isFirstEditStep = false
                    )
                    val editHistoryEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity, editParams)
                    // The saved entity replaces what ixsaRaRepository.get() will return next time.
                    ixsaRaRepository.save(editHistoryEntity)
                    Result.Success(editHistoryEntity.stepNumber)
                }
                is PutEditStep.Result2.ValidationError -> Result.UnknownError
                is PutEditStep.Result2.SideError -> {
                    // The same error map is both saved here and returned in SideError.
                    ixsaRaErrorsRepository.save(
                        WizardErrors(
                            additionalErrors = putEditStepResult.errors
                        )
                    )
                    Result.SideError(errors = putEditStepResult.errors)
                }
                is PutEditStep.Result2.Error.VersionError -> Result.Error.VersionError(putEditStepResult.message)
                is PutEditStep.Result2.Error.LegacyDetailsError ->
                    Result.Error.LegacyDetailsError(putEditStepResult.message)
                is PutEditStep.Result2.Error.StubError -> Result.Error.PhoneError(putEditStepResult.message)
                is PutEditStep.Result2.NetworkError -> Result.NetworkError(putEditStepResult.networkError)
                is PutEditStep.Result2.End -> Result.UnknownError
                is PutEditStep.Result2.Error.UnknownError -> Result.UnknownError
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs after a normal return, the early UnknownError return, or an exception.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        /**
         * stepNumber is nullable because it is copied directly from the saved entity.
         */
        data class Success(val stepNumber: Long?) : Result()

        sealed class Error : Result() {
            data class VersionError(val message: String) : Error()
            data class LegacyDetailsError(val message: String) : Error()
            data class PhoneError(val message: String) : Error()
        }

        /**
         * The field's type is errors2.NetworkError, not this nested Result.NetworkError.
         */
        data class NetworkError(val networkError: errors2.NetworkError) : Result()
        data class SideError(val errors: Map<String, String>) : Result()
        object UnknownError : Result()
    }
}
