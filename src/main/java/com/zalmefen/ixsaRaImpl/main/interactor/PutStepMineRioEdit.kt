/*
 * Submits the current edit step of a wizard form while holding an exclusive data lock, and turns
 * the outcome into a StepResult. execute holds dataLocker for the whole of executeLocked.
 * executeLocked clears stored errors, reads the saved entity, sends it through putEditStep and
 * maps each reply. A successful reply becomes a new entity that keeps the previous one in
 * prevState and is saved to ixsaRaRepository. Validation and side errors are stored in
 * ixsaRaErrorsRepository before being returned, so this class changes both stores only while the
 * lock is held.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import mineRio.wizard.cache.MineRioEditInitInfoRepository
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
     * Outcomes returned to callers; ClientError groups the step-level failures that putEditStep
     * reports as StepError variants.
     */
    sealed class StepResult {
        data class Success(val stepNumber: Long?) : StepResult()
        data object End : StepResult()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : StepResult()
        data class SideError(val errors: Map<String, String>): StepResult()
        data class NetworkError(val networkError: errors2.NetworkError) : StepResult()
        sealed class ClientError : StepResult() {
            data class VersionError(val message: String) : ClientError()
            data class LegacyDetailsError(val message: String) : ClientError()
            data class PhoneError(val message: String) : ClientError()
        }
        data object UnknownError : StepResult()
    }

    /**
     * The finally block releases the lock on every exit, including when executeLocked throws or
     * the coroutine is cancelled, so the lock is not left held.
     */
    suspend fun execute(taskId: Long): StepResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            executeLocked(taskId)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private suspend fun executeLocked(taskId: Long): StepResult {
        // Errors from an earlier attempt are dropped first, so the error store holds at most this
        // attempt's errors.
        ixsaRaErrorsRepository.clear()

        val prevEntity = ixsaRaRepository.get()
        // Without a saved entity there is nothing to submit, so no request is sent.
        if (prevEntity == null) {
            return StepResult.UnknownError
        }

        // A completed form ends the wizard without sending another step.
        if (prevEntity.isFormCompleted) {
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return StepResult.End
        }

        return when (val putResult = putEditStep.execute(prevEntity)) {
            is PutEditStep.Result2.Success -> {
                val entity = putResult.stepEntity

                // Draft version and form come from the server's response, not from the previous
                // entity; a later step is never the first edit step.
                val params = IxsaRaEntity.FlexibleEditParams(
                    formId = entity.formId,
                    draftVersion = entity.draftVersion,
                    parentStepName = entity.parentStepName,
                    taskId = taskId,
                    isFirstEditStep = false
                )

                val newEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(
                    stepEntity = entity,
                    editParams = params
                )
                // The new entity keeps a reference to the one it replaces, so the previous step's
                // state stays reachable from what is saved.
                newEntity.prevState = prevEntity

                ixsaRaRepository.save(newEntity)

                StepResult.Success(newEntity.stepNumber)
            }
            is PutEditStep.Result2.NetworkError -> {
                StepResult.NetworkError(putResult.networkError)
            }
            is PutEditStep.Result2.ValidationError -> {
                // A null errors map is stored as an empty one, while the returned ValidationError
                // keeps the original null.
                ixsaRaErrorsRepository.save(
                    WizardErrors(controlErrors = putResult.errors.orEmpty())
                )
                StepResult.ValidationError(putResult.commonError, putResult.errors)
            }
            is PutEditStep.Result2.SideError -> {
                ixsaRaErrorsRepository.save(
                    WizardErrors(additionalErrors = putResult.errors)
                )
                StepResult.SideError(putResult.errors)
            }
            is PutEditStep.Result2.End -> {
                StepResult.End
            }
            is PutEditStep.Result2.StepError.VersionError -> {
                StepResult.ClientError.VersionError(putResult.message)
            }
            is PutEditStep.Result2.StepError.LegacyDetailsError -> {
                StepResult.ClientError.LegacyDetailsError(putResult.message)
            }
            is PutEditStep.Result2.StepError.DetailsError -> {
                // DetailsError from putEditStep is reported to callers as PhoneError.
                StepResult.ClientError.PhoneError(putResult.message)
            }
            else -> StepResult.UnknownError
        }
    }
}
