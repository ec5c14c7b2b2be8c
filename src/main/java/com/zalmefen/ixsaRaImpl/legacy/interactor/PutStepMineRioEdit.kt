/*
 * Runs one edit step of a wizard while holding a data lock. It locks, clears stored errors, reads
 * the current wizard entity and, unless that form is already completed, passes it to PutEditStep.
 * Each PutEditStep result is turned into this class's own Result. On success the returned step is
 * mapped to an entity and saved. Validation and side errors are written to the errors repository.
 * The finally block releases the lock on every return and on every exception.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import mineRio.wizard.cache.MineRioEditInitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import app.wizard.errors.WizardErrors

class PutStepMineRioEdit(
    private val dataLocker: DataLocker,
    private val initInfoRepository: MineRioEditInitInfoRepository,
    private val putEditStep: PutEditStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper
) {

    /**
     * A completed form returns End without calling PutEditStep; otherwise the returned variant
     * follows the PutEditStep result case by case.
     */
    suspend fun execute(taskId: Long): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // Unlock runs in finally, also when locking itself fails.
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Old errors are cleared first. Only the validation and side error branches write new
            // ones, so other results leave the store empty.
            ixsaRaErrorsRepository.clear()
            // The !! throws when the repository holds no entity; the exception leaves after the
            // errors were cleared and after the lock is released in finally.
            val wizardEntity = ixsaRaRepository.get()!!
            if (wizardEntity.isFormCompleted) {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                return Result.End
            }
            // The when is exhaustive only through the else branch, so a Result2 subtype not listed
            // here becomes UnknownError.
            return when (val result = putEditStep.execute(wizardEntity)) {
                is PutEditStep.Result2.Success -> {
                    val stepEntity = result.stepEntity
                    // taskId comes from the caller, not from the step entity. isFirstEditStep
                    // is false for a step after the first.
                    val outputParameters = IxsaRaEntity.FlexibleEditParams(
                        formId = stepEntity.formId,
                        draftVersion = stepEntity.draftVersion,
                        parentStepName = stepEntity.parentStepName,
                        taskId = taskId,
                        isFirstEditStep = false
                    )
                    // The mapped entity, not stepEntity, supplies the step number handed back to
                    // the caller.
                    val currentEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity, outputParameters)
                    // Saving happens before Success is built, so a throwing save returns no result
                    // but still unlocks.
                    ixsaRaRepository.save(currentEntity)
                    Result.Success(currentEntity.stepNumber)
                }

                is PutEditStep.Result2.NetworkError -> Result.NetworkError(result.networkError)
                is PutEditStep.Result2.ValidationError -> {
                    // A null errors map is stored as an empty map, while the returned
                    // ValidationError keeps the original nullable value.
                    ixsaRaErrorsRepository.save(WizardErrors(controlErrors = result.errors.orEmpty()))
                    Result.ValidationError(result.commonError, result.errors)
                }

                is PutEditStep.Result2.SideError -> {
                    // Side errors go into additionalErrors, whereas validation errors above go
                    // into controlErrors, so readers of the store can tell the two apart.
                    ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = result.errors))
                    Result.SideError(result.errors)
                }

                is PutEditStep.Result2.End -> Result.End
                is PutEditStep.Result2.Error.VersionError -> Result.Error.VersionError(result.message)
                is PutEditStep.Result2.Error.LegacyDetailsError -> Result.Error.LegacyDetailsError(result.message)
                is PutEditStep.Result2.Error.StubError -> Result.Error.PhoneError(result.message)
                else -> Result.UnknownError
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        /**
         * stepNumber is nullable and is passed through from the mapped entity unchanged.
         */
        data class Success(val stepNumber: Long?): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class NetworkError(val networkError: errors2.NetworkError): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class SideError(val errors: Map<String, String>): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data object UnknownError : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data object End : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()

        /**
         * Each Error subtype carries only a message string, and the subtype tells which
         * PutEditStep error occurred.
         */
        sealed class Error : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result() {
            data class VersionError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
            data class LegacyDetailsError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
            data class PhoneError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
        }
    }
}
