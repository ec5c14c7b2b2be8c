/*
 * Uploads the stored draft task while holding the data lock and turns the create-task outcome into
 * an UploadResult. The draft is read from the repository and submitted by its formId; the outcome
 * then decides which events go to the event controller and whether the draft is saved back. The
 * lock is taken before the read and released in finally, so every return path and every exception
 * unlocks.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider

class UploadTaskIxsaRa(
    private val dataLocker: DataLocker,
    private val createTask: CreateTask,
    private val ixsaRaRepository: IxsaRaRepository,
    private val eventController: EventController,
    private val resourcesManager: ResourceProvider,
) {

    /**
     * Success carries the server's task, while ActivatePhone carries only the draft's formId and
     * executor count for the phone step.
     */
    sealed class UploadResult {
        data class Error(val networkError: NetworkError) : UploadResult()
        data class Success(val task: TaskEntity) :
            UploadResult()

        data class ActivatePhone(
            val formId: String,
            val countExecutors: Long
        ) : UploadResult()
    }


    /**
     * isPhoneScreen only picks the event sent on success: the phone-process event when true,
     * otherwise the create-task event with the draft.
     */
    suspend operator fun invoke(isPhoneScreen: Boolean): UploadResult {

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val task = ixsaRaRepository.get()

            // With no stored draft, createTask is never called and a generic error with null is
            // returned; finally still unlocks.
            if (task == null) return UploadResult.Error(NetworkError.GenericNetworkError(null))

            return when (val createTaskResult = createTask.execute(task.formId)) {
                is CreateTask.Result.Success -> {
                    if (isPhoneScreen) {
                        eventController.sendPhoneProcessEvent()
                    } else {
                        eventController.sendCreateTaskProcessEvent(task)
                    }

                    UploadResult.Success(createTaskResult.task)
                }

                is CreateTask.Result.Error -> {
                    // The error is turned into a readable message for the event, while the raw
                    // NetworkError is what the caller gets.
                    val errorMsg = NetworkErrorMapper.map(createTaskResult.networkError, resourcesManager)
                    eventController.sendProcessErrorEvent(errorMsg)
                    UploadResult.Error(createTaskResult.networkError)
                }

                // For a phone to activate first, the task is saved with isActivatePhoneScreen set, and its
                // formId and executor count are returned for the phone step.
                CreateTask.Result.ActivatePhone -> {
                    eventController.sendCreateTaskProcessEvent(task)
                    eventController.sendPhoneScreenOpenEvent()
                    ixsaRaRepository.save(
                        task.copy(
                            isActivatePhoneScreen = true
                        )
                    )
                    UploadResult.ActivatePhone(task.formId, task.countExecutors)
                }
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs after every branch above, including the early null return.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }


}
