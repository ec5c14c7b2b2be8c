/*
 * Moves a step-by-step edit back by one step while holding a shared data lock. execute reads the
 * stored entity and, if it cannot move back, clears its prevState and reports its current step
 * without any other call. Otherwise putEditStep runs with isMoveBack set, and a returned step is
 * mapped into a new entity and saved over the stored one. Every other PutEditStep outcome becomes
 * a Result variant, and side errors are also saved to the errors repository. The lock is released
 * in a finally block on every exit.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import app.wizard.errors.WizardErrors

/**
 * Takes all its collaborators through the constructor and keeps no state of its own between calls.
 */
class GetBackStepMineRioEdit(
    private val dataLocker: DataLocker,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putEditStep: PutEditStep,
    private val initInfoRepository: MineRioEditInitInfoRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val ixsaRaRepository: IxsaRaRepository,
) {

    suspend fun execute(
        taskId: Long,
    ): Result {
        with(dataLocker) {
            logDebug("DataLocker, before lock", "DataStore")
            try {
                // The lock covers the whole read, update or save sequence, so another lock holder
                // cannot change the stored entity between get and save.
                lock()
                logDebug("DataLocker, before block", "DataStore")
                // If the repository holds no entity, the elvis fallback returns UnknownError and
                // no update or save happens.
                return ixsaRaRepository.get()?.let { entity ->
                    when {
                        // Here the stored step is returned unchanged, so stepNumber is the current
                        // one and canMoveBack is false.
                        !entity.canMoveBack -> {
                            ixsaRaRepository.update { prevState = null }
                            return Result.Success(
                                stepNumber = entity.stepNumber,
                                canMoveBack = entity.canMoveBack,
                            ).also {
                                logDebug("DataLocker, after block", "DataStore")
                            }
                        }
                        else ->
                            return when (val result = putEditStep.execute(entity, isMoveBack = true)) {
                                is PutEditStep.Result2.NetworkError -> Result.NetworkError(result.networkError)
                                is PutEditStep.Result2.Success -> {
                                    // The step returned by the server replaces the stored entity
                                    // and keeps this taskId as the edit target. isFirstEditStep
                                    // is false for a step reached by moving back.
                                    result.stepEntity
                                        .let { stepEntity ->
                                            val params = IxsaRaEntity.FlexibleEditParams(
                                                formId = stepEntity.formId,
                                                draftVersion = stepEntity.draftVersion,
                                                parentStepName = stepEntity.parentStepName,
                                                taskId = taskId,
                                                isFirstEditStep = false,
                                            )
                                            // The mapped entity is saved before Result.Success is
                                            // built, so a caller that reads the repository after a
                                            // Success sees the new step.
                                            ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity, params)
                                        }
                                        .also { ixsaRaRepository.save(it) }
                                        .let {
                                            // canMoveBack comes from the entity read before the
                                            // call, not the mapped one, so in this branch it is
                                            // always true.
                                            Result.Success(
                                                stepNumber = it.stepNumber,
                                                canMoveBack = entity.canMoveBack,
                                            )
                                        }
                                }
                                is PutEditStep.Result2.StepError.DetailsError -> Result.ValidationError.PhoneError(result.message)
                                is PutEditStep.Result2.StepError.LegacyDetailsError -> Result.ValidationError.LegacyDetailsError(result.message)
                                is PutEditStep.Result2.StepError.VersionError -> Result.ValidationError.VersionError(result.message)
                                is PutEditStep.Result2.StepError.UnknownError -> Result.UnknownError
                                is PutEditStep.Result2.SideError -> Result.SideError(result.errors)
                                        .also { ixsaRaErrorsRepository.save(WizardErrors(additionalErrors = it.errors)) }
                                is PutEditStep.Result2.ValidationError -> Result.UnknownError
                                is PutEditStep.Result2.End -> Result.UnknownError
                            }
                    }
                } ?: Result.UnknownError
            } finally {
                logDebug("DataLocker, before unlock", "DataStore")
                // The finally block runs for the early returns inside let and for exceptions, so
                // every path through execute reaches unlock.
                unlock()
                logDebug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    /**
     * Callers branch on this sealed hierarchy, so adding a variant forces their when expressions
     * to handle it.
     */
    sealed class Result {

        /**
         * stepNumber is nullable because it is copied straight from the entity's stepNumber.
         */
        data class Success(val stepNumber: Long?, val canMoveBack: Boolean) : Result()

        /**
         * Returned for a missing entity and for the StepError.UnknownError, ValidationError and
         * End outcomes of PutEditStep.
         */
        data object UnknownError : Result()

        data class NetworkError(val networkError: errors2.NetworkError) : Result()

        /**
         * These errors are also saved as additionalErrors in WizardErrors before this result is
         * returned.
         */
        data class SideError(val errors: Map<String, String>) : Result()

        /**
         * Each subtype carries the message of one StepError case, and DetailsError maps to
         * PhoneError.
         */
        sealed class ValidationError : Result() {

            data class PhoneError(val message: String) : ValidationError()

            data class LegacyDetailsError(val message: String) : ValidationError()

            data class VersionError(val message: String) : ValidationError()
        }
    }
}
