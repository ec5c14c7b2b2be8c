/*
 * Starts a wizard task and stores the state the wizard needs to begin. `execute` works out which
 * subcategory and suggestion values to send, calls `StartTask`, and on success holds the
 * `DataLocker` lock while it clears stored errors, saves the mapped step entity, loads categories
 * and saves an init-info record. The lock is taken only on the success path and is always released
 * in `finally`. Failures from either `StartTask` or category loading come back as
 * `IxsaRaResult.Error`.
 */
package com.zalmefen.ixsaRaImpl.interactor

import errors2.NetworkError
import task.wizard.entity.IxsaRaInitInfoEntity
import task.wizard.entity.IxsaRaInitInfoRepository as InitInfoRepository
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import app.util.DateTimeUtils2
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.DataStoreLogger
import com.zalmefen.utils.LazyUtils
import java.util.Calendar
import app.data.results.CategoriesLoader as CategoryRepository

class InitIxsaRa(
    private val dataLocker: DataLocker,
    private val initInfoRepository: InitInfoRepository,
    private val getCategories: CategoryRepository,
    private val startTask: StartTask,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    /**
     * Success carries the step number from the started task's entity, which may be null.
     */
    sealed class IxsaRaResult {
        class Success(val stepNumber: Long?) : IxsaRaResult()
        data class Error(val networkError: NetworkError) : IxsaRaResult()
    }

    suspend fun execute(
        categoryId: Long,
        origin: TaskOrigin,
        subcategoryId: Long,
        suggestionType: Int?,
        suggestionId: Long?,
        text: String?,
        suggestStartType: IxsaRaRequest.Suggest.StartType?,
        serviceId: Long?,
        serviceClarificationId: Long?
    ): IxsaRaResult {
        // These are mutable copies because the suggest start type can null them out before the
        // start call, while the original arguments are still used later.
        var startSubcategoryId: Long? = subcategoryId
        var startSuggestionType: Int? = suggestionType
        var startSuggestionId: Long? = suggestionId
        // Данные саджеста передаются только при клике по саджесту; при старте из саджеста подкатегория не передаётся
        if (suggestStartType != null) {
            when (suggestStartType) {
                IxsaRaRequest.Suggest.StartType.ON_SUGGEST_CLICKED -> {
                }
                IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED,
                IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED -> {
                    startSuggestionId = null
                    startSuggestionType = null
                }
            }

            // Whenever a start type is given, the subcategory is sent as null. For example,
            // ON_SUGGEST_CLICKED keeps the suggestion id and type but drops subcategoryId.
            startSubcategoryId = null

            LazyUtils.exhaustive(Unit)
        }
        // The start call gets the adjusted values plus the current time as a formatted string.
        return when (val startTaskResult = startTask.execute(
            startSubcategoryId,
            startSuggestionType,
            startSuggestionId,
            text,
            formatCurrentTime(),
            serviceId,
            serviceClarificationId
        )) {
            is StartTask.StartTaskResult.Success -> {
                val entity = startTaskResult.stepEntity
                DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    // Everything up to the end of the try block runs under the lock. The finally
                    // block unlocks on success, on an Error result and on a thrown exception
                    // alike.
                    dataLocker.lock()
                    DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")

                    val entityParams = ixsaRaEntityHelper.mapToIxsaRaEntity(entity)

                    // Stored errors are cleared before the new step entity is saved.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(entityParams)
                    when (val result =
                        getCategories.load(withFakeCategories = false)) {
                        is CategoryRepository.CategoriesResult.Success -> {
                            // `first` throws NoSuchElementException if no category has this id.
                            // The exception leaves execute, though the lock is still released.
                            val category =
                                result.categories.first { category -> category.id == categoryId }
                            // The lookup uses the original subcategoryId argument, even when the
                            // start call was sent null.
                            val subcategory = category.subcategories
                                .first { subcategory -> subcategory.id == subcategoryId }
                            // The form id is both the task guid and the form of the wizard.
                            val request = IxsaRaInitInfoEntity(
                                taskGuid = entity.formId,
                                categoryId = categoryId,
                                categoryCode = category.code,
                                subcategoryId = subcategoryId,
                                subcategoryCode = subcategory.code,
                                origin = origin,
                                formId = entity.formId
                            )
                            initInfoRepository.save(request)
                            DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                            // The init info is saved only on this branch.
                            IxsaRaResult.Success(entity.stepNumber)
                        }
                        is CategoryRepository.CategoriesResult.Error -> {
                            // By this point the step entity has already been saved, but no init
                            // info is written.
                            IxsaRaResult.Error(result.networkError)
                        }
                    }
                } finally {
                    DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            is StartTask.StartTaskResult.Error -> {
                IxsaRaResult.Error(startTaskResult.networkError)
            }
        }
    }

    /**
     * Formats the current moment with the shared formatter from DateTimeUtils2 for the start
     * request.
     */
    private fun formatCurrentTime(): String {
        val sdf = DateTimeUtils2.isoDateFormat
        val currentTime = Calendar.getInstance().time
        return sdf.format(currentTime)
    }

}
