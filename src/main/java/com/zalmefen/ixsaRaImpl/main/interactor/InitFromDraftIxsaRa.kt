/*
 * Turns a saved draft into the current task. execute asks CreateTaskFromDraft for the draft's
 * form, then holds the DataLocker while it maps the returned step into an IxsaRaEntity. On Success
 * the entity is stored along with new init info; on PutStep it is handed to PutStep instead. Each
 * write pass sits between lock and unlock in try/finally, with log lines at every stage. A network
 * failure comes back as Result.Error without touching storage, and a draft initialization failure
 * throws.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.data.results.CategoriesLoader
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import task.wizard.entity.IxsaRaInitInfoEntity
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * The constructor is internal, so instances are built only within this module; the class keeps no
 * state beyond its injected collaborators.
 */
class InitFromDraftIxsaRa internal constructor(
    private val dataLocker: DataLocker,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val createTaskFromDraft: CreateTaskFromDraft,
    private val entityHelper: IxsaRaEntityHelper,
    private val putStep: PutStep,
    private val getCategories: CategoriesLoader,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    private suspend fun updateEntity(origin: TaskOrigin) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.update { applyOrigin(origin, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private
    fun applyOrigin(origin: TaskOrigin, initInfo: IxsaRaInitInfoEntity) {
        initInfo.origin = origin
    }

    /**
     * subcategoryId and origin are used only on the Success path; the PutStep path ignores them
     * and depends on formId alone.
     */
    suspend fun execute(
        subcategoryId: Long,
        formId: String,
        origin: TaskOrigin
    ): Result {
        // Because when is used as an expression it must be exhaustive, so a new
        // CreateTaskFromDraft.Result type will not compile until it gets its own branch here.
        return when (val response = createTaskFromDraft.execute(formId)) {
            is CreateTaskFromDraft.Result.Success -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                // The lock is released in finally, so a throw from mapToIxsaRaEntity or from any save still
                // unlocks and later writers are not left blocked.
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Mapping runs under the lock but before any write, so if it throws, the
                    // stored errors and entity are left unchanged.
                    val entity: IxsaRaEntity = entityHelper.mapToIxsaRaEntity(response.stepEntity)
                    // Old errors are cleared before the new entity is saved, so errors from an
                    // earlier task are not left beside the draft's data.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(entity)
                    // taskGuid and formId both take stepEntity.formId, and subcategoryCode takes
                    // the form title rather than a separate code.
                    val initInfoEntity = IxsaRaInitInfoEntity(
                        taskGuid = response.stepEntity.formId,
                        subcategoryId = subcategoryId,
                        subcategoryCode = response.stepEntity.formTitle,
                        origin = origin,
                        formId = response.stepEntity.formId
                    )
                    initInfoRepository.save(initInfoEntity)
                    // stepNumber is nullable and is passed to the caller unchanged.
                    val result = Result.Success(response.stepEntity.stepNumber)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    // This is the value of the try block; the unlock in finally runs before the
                    // value reaches the caller.
                    result
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            is CreateTaskFromDraft.Result.Error -> Result.Error(response.networkError)
            is CreateTaskFromDraft.Result.DraftInitializationError -> error("incorrect response value ${response.value}")
            is CreateTaskFromDraft.Result.PutStep -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    val entity: IxsaRaEntity = entityHelper.mapToIxsaRaEntity(response.stepEntity)
                    // Unlike the Success path, this one neither clears errors nor saves init info;
                    // all storage is left to putStep, called with true.
                    putStep.execute(entity, true)
                    val result = Result.Success(response.stepEntity.stepNumber)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    result
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }
    }

    /**
     * Success may carry a null step number; there is no variant for a draft initialization failure
     * because that case throws.
     */
    sealed class Result {
        data class Success(val stepNumber: Long?) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
