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
     * Sends the current wizard step for task taskId and maps the outcome to a Result.
     */
    suspend fun execute(taskId: Long): Result {
        AppLogger.debug(
            key = dataLocker,
            message = "DataLocker, before lock",
            title = "DataStore"
        )
        // Unlock runs in finally, also when locking itself fails.
        try {
            // The read, the step call, the save and any error writes all run while the lock is
            // held.
            dataLocker.lock()
            AppLogger.debug(
                key = dataLocker,
                message = "DataLocker, before block",
                title = "DataStore"
            )
            // Old errors are cleared first. Only the unknown and side error branches write new
            // ones, so other results leave the store empty.
            ixsaRaErrorsRepository.clear()
            val wizardEntity = ixsaRaRepository.get()!!
            // A completed form returns End before any step call, so nothing is sent or saved. The
            // stored errors are still cleared.
            if (wizardEntity.isFormCompleted()) {
                AppLogger.debug(
                    key = dataLocker,
                    message = "DataLocker, after block",
                    title = "DataStore"
                )
                return Result.End
            }
            return when (val result = putEditStep.execute(wizardEntity)) {
                is PutEditStep.PutEditStepResult.PutEditStepSuccess -> {
                    val stepEntity = result.stepEntity
                    // taskId comes from the caller, not from the step entity. handled always
                    // starts as false for a fresh step.
                    val outputParameters = IxsaRaEntity.FlexibleEditParams(
                        formId = stepEntity.formId,
                        formVersion = stepEntity.draftVersion,
                        parentName = stepEntity.parentStepName,
                        taskId = taskId,
                        handled = false
                    )
                    val currentEntity = ixsaRaEntityHelper.updateStep(stepEntity, outputParameters)
                    // The wizard entity is saved only on success. Every other result leaves the
                    // stored entity unchanged.
                    ixsaRaRepository.save(currentEntity)
                    // stepNumber is nullable, so Success may carry no step number.
                    Result.Success(currentEntity.stepNumber)
                }

                is PutEditStep.PutEditStepResult.PutEditStepNetworkError -> Result.NetworkError(result.networkError)
                is PutEditStep.PutEditStepResult.PutEditStepUnknownError -> {
                    // Unknown errors are stored as control errors, while side errors go to
                    // additionalErrors. result.errors may be null here, as ValidationError allows.
                    ixsaRaErrorsRepository.save(WizardErrors(controlErrors = result.errors))
                    Result.ValidationError(result.commonError, result.errors)
                }

                is PutEditStep.PutEditStepResult.PutEditStepSideError -> {
                    ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = result.errors))
                    Result.SideError(result.errors)
                }

                is PutEditStep.PutEditStepResult.PutEditStepEnd -> Result.End
                is PutEditStep.PutEditStepResult.PutEditStepError.ConflictError -> Result.Error.VersionError(result.message)
                is PutEditStep.PutEditStepResult.PutEditStepError.LegacyDetails -> Result.Error.LegacyDetailsError(result.message)
                is PutEditStep.PutEditStepResult.PutEditStepError.PhoneFailure -> Result.Error.PhoneError(result.message)
                else -> Result.UnknownError
            }
        } finally {
            AppLogger.debug(
                key = dataLocker,
                message = "DataLocker, before unlock",
                title = "DataStore"
            )
            dataLocker.unlock()
            AppLogger.debug(
                key = dataLocker,
                message = "DataLocker, after unlock",
                title = "DataStore"
            )
        }
    }

    /**
     * Error subclasses carry a message, while the other variants carry field error maps or
     * nothing.
     */
    sealed class Result {
        data class Success(val stepNumber: Long?): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class NetworkError(val networkError: networking.NetworkError): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class SideError(val errors: Map<String, String>): com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data object UnknownError : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()
        data object End : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result()

        sealed class Error : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result() {
            data class VersionError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
            data class LegacyDetailsError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
            data class PhoneError(val message: String) : com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit.Result.Error()
        }
    }
}
