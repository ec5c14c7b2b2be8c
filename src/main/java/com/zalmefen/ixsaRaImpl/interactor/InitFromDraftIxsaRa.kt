/*
 * Turns a draft form into a task by calling a remote creation use case, then either writes the
 * returned step to local storage or reports the failure, depending on which result variant comes
 * back. Both branches that write to storage run their work between dataLocker.lock and unlock
 * inside try/finally, and log each stage through DataStoreLogger. The Success branch clears stored
 * errors, saves the mapped step and then records the task origin, in that order. Callers read the
 * step number from Result.Success.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.utils.DataStoreLogger
import task.wizard.entity.IxsaRaInitInfoRepository as InitInfoRepository
import errors2.NetworkError

/**
 * Keeps no mutable state of its own; every write goes through the injected repositories or
 * PutStep.
 */
class InitFromDraftIxsaRa(
    private val dataLocker: DataLocker,
    private val initInfoRepository: InitInfoRepository,
    private val createTaskFromDraft: CreateTaskFromDraft,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putStep: PutStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    /**
     * Outcome handed to callers; a network failure is returned here rather than thrown.
     */
    sealed class Result {
        /**
         * stepNumber is nullable because it is copied straight from the response step entity, the
         * same way in both storage branches.
         */
        class Success(
            val stepNumber: Long?,
        ) : Result()

        /**
         * As a data class, two Errors with equal networkError values compare equal.
         */
        data class Error(
            val networkError: NetworkError,
        ) : Result()
    }

    /**
     * Only PutStep and Success write to local storage, each while holding dataLocker. A network
     * Error comes back as Result.Error, while DraftInitializationError throws IllegalStateException
     * instead of returning a Result.
     */
    suspend fun execute(
        formId: String,
        origin: TaskOrigin,
    ): Result =
        when (val response = createTaskFromDraft.execute(formId)) {
            is CreateTaskFromDraft.Result.PutStep -> {
                DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Unlike the Success branch, this branch clears no errors and records no
                    // origin; the mapped step is handed to PutStep with the flag true.
                    putStep.execute(ixsaRaEntityHelper.mapToIxsaRaEntity(response.stepEntity), true)
                    val result = Result.Success(response.stepEntity.stepNumber)
                    DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    result
                } finally {
                    // The finally block releases the lock whether the write succeeds or throws, so
                    // other code waiting on dataLocker is not left blocked.
                    DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }

            is CreateTaskFromDraft.Result.Error -> Result.Error(response.networkError)

            is CreateTaskFromDraft.Result.DraftInitializationError -> error("incorrect response value ${response.value}")

            is CreateTaskFromDraft.Result.Success -> {
                DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    val stepEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(response.stepEntity)
                    // Errors are cleared before the new step is saved, so errors stored for an
                    // earlier step do not sit alongside the new one.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(stepEntity)
                    // Origin is written last; if this throws, the cleared errors and the saved
                    // step stay as they are.
                    updateEntity(origin)
                    val result = Result.Success(response.stepEntity.stepNumber)
                    DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    result
                } finally {
                    DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }

    /**
     * Records the task origin in the init info while holding dataLocker; the Success branch calls
     * this with the lock already held.
     */
    private suspend fun updateEntity(origin: TaskOrigin) {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The lambda runs with the init info as its receiver and sets only origin.
            initInfoRepository.update {
                this.origin = origin
            }
            DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
