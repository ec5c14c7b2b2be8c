/*
 * Moves the stored ixsaRa form back one step while holding the shared DataLocker. Under the lock
 * it reads the current entity, passes it to PutStep with isMoveBack set, maps the returned step
 * entity, marks it incomplete, saves it and reports its step number. The finally block unlocks on
 * every exit, including early returns and thrown errors.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.DataStoreLogger
import errors2.NetworkError

class GetBackStepIxsaRa(
    private val dataLocker: DataLocker,
    private val putStep: PutStep,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend operator fun invoke(): Result {
        val locker = dataLocker
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            // With no stored entity, the method returns an UnspecifiedNetworkError without calling
            // PutStep.
            val current = ixsaRaRepository.get()
                ?: return Result.Error(NetworkError.UnspecifiedNetworkError(null))
            val putStepResult = putStep.execute(current, isMoveBack = true)
            // Only Success and Error map to a Result; ValidationError, SideError and End throw
            // IllegalStateException through error().
            return when (putStepResult) {
                is PutStep.PutStepOutcome.Success -> {
                    val nextEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(putStepResult.stepEntity)
                    // The step being returned to is reset so the form is no longer treated as
                    // completed.
                    nextEntity.isFormCompleted = false
                    ixsaRaRepository.save(nextEntity)
                    Result.Success(nextEntity.stepNumber)
                }

                is PutStep.PutStepOutcome.Error -> Result.Error(putStepResult.networkError)
                is PutStep.PutStepOutcome.ValidationError -> error("GetBackStepIxsaRa.putStep state ValidationError")
                is PutStep.PutStepOutcome.SideError -> error("GetBackStepIxsaRa.putStep state SideError")
                is PutStep.PutStepOutcome.End -> error("GetBackStepIxsaRa.putStep state End")
            }
        } finally {
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        /**
         * The step number is nullable because it is copied from the saved entity.
         */
        data class Success(val stepNumber: Long?) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
