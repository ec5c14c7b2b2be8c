/*
 * Moves the stored wizard back one step while holding the DataLocker, and reports the resulting
 * step. It reads the entity from IxsaRaRepository. If the entity cannot move back, it clears
 * prevState and returns the current step. Otherwise it passes the entity to PutStep.execute and
 * maps the returned step entity through IxsaRaEntityHelper. It then saves that entity with the
 * pre-move entity kept as prevState.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.log
import errors2.NetworkError

class GetBackStepIxsaRa(
    private val dataLocker: DataLocker,
    private val putStep: PutStep,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository
) {
    suspend operator fun invoke(): StepResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val wizardEntity = ixsaRaRepository.get()
            // With no stored entity there is nothing to move, so the call returns a
            // GenericNetworkError built with a null argument.
            if (wizardEntity == null) {
                return StepResult.Error(NetworkError.GenericNetworkError(null))
            }

            if (!wizardEntity.canMoveBack) {
                // When moving back is not allowed, only prevState is changed; the step number and
                // the flag are returned exactly as stored.
                ixsaRaRepository.update { prevState = null }
                val stepSuccess = StepResult.Success(
                    stepNumber = wizardEntity.stepNumber,
                    canMoveBack = wizardEntity.canMoveBack
                )
                dataLocker.log("DataLocker, after block", "DataStore")
                return stepSuccess
            }

            // Only Success and Error produce a result; ValidationError, SideError and End make
            // error() throw IllegalStateException, which still passes through the finally block.
            return when (val putStepResult = putStep.execute(wizardEntity, true)) {
                is PutStep.Result2.Success -> {
                    val savedEntity = ixsaRaEntityHelper
                        .mapToIxsaRaEntity(putStepResult.stepEntity)
                        .apply {
                            isFormCompleted = false
                            // The saved entity keeps the pre-move wizard as prevState, and
                            // isFormCompleted is reset because the form is now on an earlier step.
                            prevState = wizardEntity
                        }.also {
                            ixsaRaRepository.save(it)
                        }
                    // The step number comes from the saved entity after the move; canMoveBack
                    // from the entity read before it, as the move back did happen.
                    StepResult.Success(
                        stepNumber = savedEntity.stepNumber,
                        canMoveBack = wizardEntity.canMoveBack
                    )
                }
                is PutStep.Result2.Error -> StepResult.Error(
                    networkError = putStepResult.networkError
                )
                is PutStep.Result2.ValidationError ->
                    error("GetBackStepIxsaRa.putStep state ValidationError")
                is PutStep.Result2.SideError ->
                    error("GetBackStepIxsaRa.putStep state SideError")
                is PutStep.Result2.End ->
                    error("GetBackStepIxsaRa.putStep state End")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            // Runs on every exit path: both early returns, the when result and any thrown
            // exception.
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Success carries a nullable step number taken from whichever entity the path used.
     */
    sealed class StepResult {
        data class Success(
            val stepNumber: Long?,
            val canMoveBack: Boolean
        ) : StepResult()

        data class Error(
            val networkError: NetworkError
        ) : StepResult()
    }
}
