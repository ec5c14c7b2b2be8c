/*
 * Turns a saved draft into a task and stores its returned step locally. execute calls
 * createTaskFromDraft once and handles its four outcomes. A network failure becomes
 * InitResult.Error, and a DraftInitializationError throws IllegalStateException instead of
 * returning. PutStep and Success both map the step entity through ixsaRaEntityHelper and store it,
 * but each stores it differently. Every local write runs while dataLocker is held, and each path
 * releases it exactly once: in the catch before rethrowing, or after the try block.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import task.wizard.entity.IxsaRaInitInfoRepository

class InitFromDraftIxsaRa(
    private val dataLocker: DataLocker,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val createTaskFromDraft: CreateTaskFromDraft,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val putStep: PutStep,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {

    /**
     * Only network errors come back as a value; any exception from locking, mapping or storing
     * propagates after the lock is released.
     */
    suspend fun execute(formId: String, origin: TaskOrigin): InitResult {
        return when (val result = createTaskFromDraft.execute(formId)) {
            is CreateTaskFromDraft.Result.Error ->
                InitResult.Error(result.networkError)
            is CreateTaskFromDraft.Result.DraftInitializationError ->
                error("incorrect response value ${result.value}")
            is CreateTaskFromDraft.Result.PutStep -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                val initResult = try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    val stepEntity = result.stepEntity
                    val entity = ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity)
                    putStep.execute(entity, true)
                    InitResult.Success(stepEntity.stepNumber).also {
                        AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                    }
                } catch (e: Throwable) {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                    throw e
                }
                // Reached only when the try block completed, because the catch always rethrows;
                // this unlock and the one in the catch never both run.
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                initResult
            }
            is CreateTaskFromDraft.Result.Success -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                val initResult = try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    val stepEntity = result.stepEntity
                    val entity = ixsaRaEntityHelper.mapToIxsaRaEntity(stepEntity)
                    // Errors stored before this call are cleared before the new entity is saved.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(entity)
                    // Origin is recorded only on this path, and updateEntity calls
                    // dataLocker.lock() again while this block still holds it.
                    updateEntity(origin)
                    InitResult.Success(stepEntity.stepNumber).also {
                        AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                    }
                } catch (e: Throwable) {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                    throw e
                }
                AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                initResult
            }
        }
    }

    /**
     * Sets origin on the init info inside its own lock and unlock pair, using the same
     * catch-and-rethrow release as execute.
     */
    private suspend fun updateEntity(origin: TaskOrigin) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.update {
                this.origin = origin
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } catch (e: Throwable) {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
            throw e
        }
        AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
    }

    sealed class InitResult {
        class Success(
            val stepNumber: Long?
        ) : InitResult()

        /**
         * Wraps the networkError from CreateTaskFromDraft.Result.Error unchanged.
         */
        data class Error(
            val networkError: NetworkError
        ) : InitResult()
    }
}
