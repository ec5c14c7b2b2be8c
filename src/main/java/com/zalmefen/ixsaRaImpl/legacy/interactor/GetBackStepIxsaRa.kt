/*
 * Runs PutStep on the stored entity with the flag set to true and saves the mapped result. All of
 * this happens while the data lock is held. The Result carries either the saved step number or the
 * network error, and other step outcomes throw. The finally block releases the lock on every path,
 * including the early return and thrown errors.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.utils.log
import errors2.NetworkError

class GetBackStepIxsaRa(
  private val dataLocker: DataLocker,
  private val putStep: PutStep,
  private val entityHelper: IxsaRaEntityHelper,
  private val repository: IxsaRaRepository,
) {
  suspend operator fun invoke(): Result {
    dataLocker.log("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.log("DataLocker, before block", "DataStore")
      // A missing stored entity becomes a generic network error with a null throwable, not an
      // exception.
      val entity = repository.get() ?: return Result.Error(
        NetworkError.GenericNetworkError(throwable = null)
      )

      return when (val stepResult = putStep.execute(entity, true)) {
        is PutStep.StepResult.Success -> {
          val stepEntity = entityHelper.mapToIxsaRaEntity(stepResult.stepEntity).apply {
            // Cleared before saving, so the stored form reads as not completed after this step.
            isFormCompleted = false
          }
          repository.save(stepEntity)
          Result.Success(stepEntity.stepNumber)
        }
        is PutStep.StepResult.Error -> Result.Error(stepResult.networkError)
        is PutStep.StepResult.ValidationError -> error("GetBackStepIxsaRa.putStep state ValidationError")
        is PutStep.StepResult.SideError -> error("GetBackStepIxsaRa.putStep state SideError")
        is PutStep.StepResult.End -> error("GetBackStepIxsaRa.putStep state End")
      }
    } finally {
      dataLocker.log("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.log("DataLocker, after unlock", "DataStore")
    }
  }

  sealed class Result {
    data class Success(val stepNumber: Long?) : Result()

    data class Error(
      val networkError: NetworkError,
    ) : Result()
  }
}
