/*
 * Starts a task wizard session by requesting the first step through StartTask. Then, under the
 * DataLocker lock, it saves the mapped step entity, clears stored errors, loads categories and
 * saves init info that ties the form to the chosen subcategory and origin. The StartTask network
 * call runs before the lock is taken, so if it fails an error comes back without touching any
 * repository. Callers get a sealed InitResult holding either the network error or the step number.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import app.data.results.CategoriesLoader
import app.util.DateTimeUtils2
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import java.util.Calendar
import task.wizard.entity.IxsaRaInitInfoEntity
import task.wizard.entity.IxsaRaInitInfoRepository

class InitIxsaRa constructor(
    private val dataLocker: DataLocker,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val getCategories: CategoriesLoader,
    private val startTask: StartTask,
    private val entityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    /**
     * Uses the device's current local time, formatted with the shared ISO date format, and passes
     * it to StartTask as currentDeviceDateTime.
     */
    private fun formatNow(): String {
        return DateTimeUtils2.isoDateFormat.format(Calendar.getInstance().time)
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
    ): InitResult {
        // For example, with suggestStartType ON_SEARCH_ENTER_CLICKED and suggestionId 5, StartTask
        // receives null for subcategoryId, suggestionType and suggestionId, while text and the
        // service ids are passed unchanged.
        val startTaskResult: StartTask.Result2 = startTask.execute(
            subcategoryId = subcategoryId.takeUnless { suggestStartType != null }, //subcategoryId передаем только когда нет suggestStartType
            suggestionType = suggestionType.takeUnless { suggestStartType == IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED || suggestStartType == IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED }, //подсказку передаем тогда, когда она не кнопка создать или искать и создать
            suggestionId = suggestionId.takeUnless { suggestStartType == IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED || suggestStartType == IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED },//подсказку передаем тогда, когда она не кнопка создать или искать и создать
            text = text,
            currentDeviceDateTime = formatNow(),
            serviceId = serviceId,
            serviceClarificationId = serviceClarificationId
        )
        // An Error result returns at once, before the lock is taken.
        val step = when (startTaskResult) {
            is StartTask.Result2.Error -> return InitResult.Error(startTaskResult.networkError)
            is StartTask.Result2.Success -> startTaskResult.stepEntity
        }
        // все изменения хранилища выполняются под блокировкой DataLocker
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = entityHelper.mapToIxsaRaEntity(step)
            // Stored errors are cleared before the new entity is saved, both inside the same
            // locked section.
            ixsaRaErrorsRepository.clear()
            ixsaRaRepository.save(entity)

            // Fake categories are excluded. An Error result returns from inside try, and the
            // finally block still unlocks. first throws NoSuchElementException when no category
            // matches categoryId, and the exception propagates after unlocking.
            val categories = when (val result = getCategories.load(withFakeCategories = false)) {
                is CategoriesLoader.CategoriesResult.Error -> return InitResult.Error(result.networkError)
                is CategoriesLoader.CategoriesResult.Success -> result.categories.first { it.id == categoryId }
            }

            // The original subcategoryId is used for this lookup even when it was withheld from
            // StartTask. A missing match throws here as well.
            val category = categories.subcategories.first { it.id == subcategoryId }
            // taskGuid and formId both take step.formId.
            val initInfo = IxsaRaInitInfoEntity(
                taskGuid = step.formId,
                subcategoryId = subcategoryId,
                subcategoryCode = category.code,
                origin = origin,
                formId = step.formId
            )
            initInfoRepository.save(initInfo)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Reached only after the locked section completes. stepNumber may be null.
        return InitResult.Success(step.stepNumber)
    }

    sealed class InitResult {
        data class Error(val networkError: NetworkError) : InitResult()
        class Success(val stepNumber: Long?) : InitResult()
    }
}
