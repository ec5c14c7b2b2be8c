/*
 * Starts editing an existing task by asking CreateEditStep for an edit step and turning its result
 * into an InitResult. On success, execute locks the DataLocker and loads categories. It then maps
 * the step entity into a wizard entity and saves it. Next it looks up the chosen category and
 * subcategory and saves init info. Finally it unlocks and returns the step number. Each failure
 * variant of CreateEditStep maps to one InitResult variant, carrying the network error or message
 * across.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.DataStoreLogger
import app.data.results.CategoriesLoader as CategoryRepository
import mineRio.wizard.cache.MineRioEditInitInfoRepository as FlexibleTaskEditInitInfoRepository
import task.wizard.entity.MineRioEditInitInfoEntity as MineRioEditInitInfo
import errors2.NetworkError as Failure

/**
 * Prepares the wizard to edit an existing task. It builds the edit step, saves it as the wizard
 * entity, and saves init info holding the subcategory's id and code.
 */
class InitFlexibleEdit(
    private val dataLocker: DataLocker,
    private val getCategories: CategoryRepository,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val initInfoRepository: FlexibleTaskEditInitInfoRepository,
    private val createEditStep: CreateEditStep,
) {

    suspend fun execute(
        categoryId: Long,
        subcategoryId: Long,
        formId: String,
        stepName: String,
        taskId: Long,
    ): InitResult {
        // The when is exhaustive over CreateEditStep.Result, so a new result variant must be given
        // a mapping here before this compiles.
        return when (val step = createEditStep.execute(formId, stepName)) {
            is CreateEditStep.Result.Success -> {
                // The data store stays locked while the edited task is being stored
                val locker = dataLocker
                // Every log call passes the locker itself, so the lock, block and unlock entries
                // can be tied to one DataLocker instance.
                DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
                    val categoriesResult = getCategories.load(withFakeCategories = false)
                    if (categoriesResult is CategoryRepository.CategoriesResult.Error) return InitResult.Error(categoriesResult.networkError)
                    // The params take the form id, draft version and parent step name from the
                    // created step, plus the taskId passed in and a trailing true.
                    IxsaRaEntity.FlexibleEditParams(
                        step.stepEntity.formId,
                        step.stepEntity.draftVersion,
                        step.stepEntity.parentStepName,
                        taskId,
                        true
                    ).let { params ->
                        ixsaRaEntityHelper.mapToIxsaRaEntity(step.stepEntity, params).also {
                            // Clearing comes right before the save and inside the lock, so the
                            // errors are emptied only when a new entity is about to be stored.
                            ixsaRaErrorsRepository.clear()
                            ixsaRaRepository.save(it)
                        }
                    }
                    // first throws NoSuchElementException when categoryId or subcategoryId is not
                    // in the loaded list. The exception leaves through finally, which still
                    // unlocks. Categories are loaded before the entity is saved, so a load error
                    // returns early through finally with nothing saved.
                    when (categoriesResult) {
                        is CategoryRepository.CategoriesResult.Success -> categoriesResult.categories.first { it.id == categoryId }.let { category ->
                            category.subcategories.first { it.id == subcategoryId }.let { subcategory ->
                                MineRioEditInitInfo(
                                    step.stepEntity.formId,
                                    subcategoryId,
                                    subcategory.code,
                                    step.stepEntity.formId
                                ).let {
                                    // The init info uses step.stepEntity.formId as both its first
                                    // and fourth arguments, with the subcategory id and looked-up
                                    // code between them.
                                    initInfoRepository.save(it)
                                }
                            }
                        }
                        is CategoryRepository.CategoriesResult.Error -> return InitResult.Error(categoriesResult.networkError)
                    }
                    // This runs only when the block completes; on an early return or an exception,
                    // only the logs in finally are written.
                    DataStoreLogger.log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
                }
                // This is reached only after unlock has run. stepNumber may be null and is passed
                // through unchanged.
                InitResult.StepSuccess(step.stepEntity.stepNumber)
            }
            is CreateEditStep.Result.Error -> InitResult.Error(step.networkError)
            is CreateEditStep.Result.Failure.LegacyDetailsError -> InitResult.ValidationError.LegacyDetailsError(step.message)
            is CreateEditStep.Result.Failure.PhoneError -> InitResult.ValidationError.PhoneError(step.message)
            is CreateEditStep.Result.Failure.VersionError -> InitResult.ValidationError.VersionError(step.message)
            // UnknownError is an object and is matched by equality, so it needs no is check. It
            // maps to NoDetails, which carries no message.
            CreateEditStep.Result.Failure.UnknownError -> InitResult.ValidationError.NoDetails
        }
    }

    /**
     * Callers can match these variants exhaustively. StepSuccess is a plain class, so two
     * instances with the same stepNumber are not equal, unlike the data-class variants.
     */
    sealed class InitResult {
        class StepSuccess(val stepNumber: Long?) : InitResult()
        data class Error(val networkError: Failure) : InitResult()
        sealed class ValidationError : InitResult() {
            data class VersionError(val message: String) : ValidationError()
            data class PhoneError(val message: String) : ValidationError()
            data class LegacyDetailsError(val message: String) : ValidationError()
            /**
             * NoDetails is the only variant without a payload, so a single shared instance serves
             * every occurrence.
             */
            object NoDetails : ValidationError()
        }
    }

}
