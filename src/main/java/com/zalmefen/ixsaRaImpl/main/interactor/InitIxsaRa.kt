/*
 * Starts a task flow from a subcategory, suggestion or search text and stores its first step. The
 * start type decides which suggestion and subcategory values go to StartTask, which also gets the
 * current device time. On success, the returned step is mapped to an entity. Under the DataLocker
 * lock, stored errors are cleared, the entity is saved and the init info is recorded, and then the
 * step number is returned. A network error from StartTask is returned as is, and no repository is
 * touched.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.data.results.CategoriesLoader
import app.util.DateTimeUtils2
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import task.wizard.entity.IxsaRaInitInfoEntity
import task.wizard.entity.IxsaRaInitInfoRepository
import java.util.Calendar

class InitIxsaRa(
    private val locker: DataLocker,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val getCategories: CategoriesLoader,
    private val startTask: StartTask,
    private val entityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    /**
     * Suspends while StartTask runs. Any exception thrown inside the locked block reaches the
     * caller after the lock is released.
     */
    suspend fun execute(
        origin: TaskOrigin,
        subcategoryId: Long,
        suggestionType: Int?,
        suggestionId: Long?,
        text: String?,
        suggestStartType: IxsaRaRequest.Suggest.StartType?,
        serviceId: Long?,
        serviceClarificationId: Long?,
    ): ExecuteResult {
        // Any explicit start type drops the subcategory; only a suggest click keeps the suggestion
        val (searchSuggestId, searchSuggestSource, searchSubcategory) = when(suggestStartType) {
            IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED,
            IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED -> {
                Triple(null, null, null)
            }

            // With suggestionId 7 and suggestionType 2, StartTask gets 7 and 2, and its
            // subcategory is null.
            IxsaRaRequest.Suggest.StartType.ON_SUGGEST_CLICKED -> {
                Triple(suggestionId, suggestionType, null)
            }

            // With no start type, all three values pass through, so subcategoryId 15 reaches
            // StartTask as 15.
            null -> {
                Triple(suggestionId, suggestionType, subcategoryId)
            }
        }

        // currentDeviceDateTime is the current time at the moment of the call, formatted with
        // DateTimeUtils2.isoDateFormat.
        val startTaskResult = startTask.execute(
            subcategoryId = searchSubcategory,
            suggestionType = searchSuggestSource,
            suggestionId = searchSuggestId,
            text = text,
            currentDeviceDateTime = formatCurrentTime(),
            serviceId = serviceId,
            serviceClarificationId = serviceClarificationId
        )

        // Only the Success branch takes the lock and writes anything.
        return when (startTaskResult) {
            is StartTask.Result2.Error -> ExecuteResult.Error(startTaskResult.networkError)
            is StartTask.Result2.Success -> {
                val step = startTaskResult.stepEntity

                AppLogger.log(locker, "DataLocker, before lock", "DataStore")
                // The finally block calls unlock even when mapping or a save throws.
                try {
                    locker.lock()
                    AppLogger.log(locker, "DataLocker, before block", "DataStore")
                    val entity = entityHelper.mapToIxsaRaEntity(stepEntity = step)
                    // Errors are cleared before the new entity is saved, so the error store starts
                    // empty for this task.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(entity)
                    // subcategoryId always records the caller's subcategoryId, even when the
                    // start type kept it out of the request.
                    initInfoRepository.save(
                        IxsaRaInitInfoEntity(
                            formId = step.formId,
                            subcategoryId = subcategoryId,
                            subcategoryCode = step.formTitle,
                            origin = origin,
                            taskGuid = step.formId
                        )
                    )
                    AppLogger.log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
                }

                // stepNumber can be null and is passed through unchanged. It is returned only
                // after the lock is released.
                ExecuteResult.Success(step.stepNumber)
            }
        }
    }

    sealed class ExecuteResult {
        data class Error(val networkError: NetworkError) : ExecuteResult()

        class Success(val stepNumber: Long?) : ExecuteResult()
    }

    /**
     * The clock is read on every call, so each execute sends its own time.
     */
    private fun formatCurrentTime(): String {
        val dateFormat = DateTimeUtils2.isoDateFormat
        val currentTime = Calendar.getInstance().time
        return dateFormat.format(currentTime)
    }
}
