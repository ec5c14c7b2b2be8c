/*
 * Creates a task on the server from the form entity stored in IxsaRaRepository while holding the
 * DataLocker, reports the outcome through EventController, and returns it as a TaskResult. The
 * stored entity is read only after locking, and the finally block unlocks on every path, including
 * thrown exceptions. Success and phone-activation outcomes send process events, and errors are
 * turned into text for an error event.
 */
package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider as ResourcesManager

class UploadTaskIxsaRa(
    private val dataLocker: DataLocker,
    private val createTask: CreateTask,
    private val ixsaRaRepository: IxsaRaRepository,
    private val eventController: EventController,
    private val resourcesManager: ResourcesManager
) {

    /**
     * isPhoneScreen only decides which event follows a successful creation.
     */
    suspend operator fun invoke(isPhoneScreen: Boolean): TaskResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws if the repository holds no entity, and the finally block still
            // unlocks.
            val entity = ixsaRaRepository.get()!!
            return when (val taskResult = createTask.execute(entity.formId)) {
                is CreateTask.Result.Success -> with(entity) {
                    if (isPhoneScreen) {
                        eventController.sendPhoneProcessEvent()
                    } else {
                        eventController.sendCreateTaskProcessEvent(this)
                    }

                    TaskResult.Success(taskResult.task)
                }

                is CreateTask.Result.Error -> {
                    val error = taskResult.networkError
                    // The error is mapped to display text for the event, while the caller still
                    // gets the raw NetworkError.
                    val errorText = NetworkErrorMapper.map(error, resourcesManager)
                    eventController.sendProcessErrorEvent(errorText)
                    TaskResult.Error(error)
                }

                // The create-task process event is sent before the phone screen event, and the
                // returned data comes from the stored entity, not the server.
                CreateTask.Result.ActivatePhone -> with(entity) {
                    eventController.sendCreateTaskProcessEvent(this)
                    eventController.sendPhoneScreenOpenEvent()
                    TaskResult.ActivatePhone(
                        formId = formId,
                        countExecutors = countExecutors
                    )
                }
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Each case mirrors one CreateTask result and carries either the created task, the network
     * error, or the stored form id and executor count.
     */
    sealed class TaskResult {

        data class Success(val task: TaskEntity) : TaskResult()

        data class Error(val networkError: NetworkError) : TaskResult()

        data class ActivatePhone(
            val formId: String,
            val countExecutors: Long
        ) : TaskResult()
    }

}
