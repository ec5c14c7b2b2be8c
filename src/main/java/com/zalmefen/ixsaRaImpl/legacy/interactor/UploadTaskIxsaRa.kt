/*
 * Runs a wizard's task-creation step while holding the DataLocker, turning the CreateTask outcome
 * into a WizardResult and sending the matching EventController events. invoke reads the stored
 * IxsaRaEntity and passes its formId to createTask.execute. It then branches on success, error or
 * phone activation. The lock is taken before the repository read and released in the finally block
 * on every exit, including thrown exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.utils.log
import errors2.NetworkError
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider

class UploadTaskIxsaRa(
    private val dataLocker: DataLocker,
    private val createTask: CreateTask,
    private val ixsaRaRepository: IxsaRaRepository,
    private val eventController: EventController,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Outcomes of invoke, one per CreateTask.Result case.
     */
    sealed class WizardResult {
        data class ActivatePhone(
            val formId: String,
            val countExecutors: Long
        ) : WizardResult()

        data class Error(val networkError: NetworkError) :
            WizardResult()

        data class Success(val task: TaskEntity) : WizardResult()
    }

    /**
     * isPhoneScreen only chooses which event is sent on the success branch.
     */
    suspend operator fun invoke(isPhoneScreen: Boolean): WizardResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The locker is released even when locking itself fails.
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If the repository returns null, the !! throws before any task is created, and the
            // finally block still unlocks.
            val data: IxsaRaEntity = ixsaRaRepository.get()!!
            return when (val result = createTask.execute(data.formId)) {
                is CreateTask.Result.Success -> {
                    // Phone-screen callers get sendPhoneProcessEvent with no data; all other
                    // callers get sendCreateTaskProcessEvent with the entity.
                    if (isPhoneScreen) eventController.sendPhoneProcessEvent()
                    else eventController.sendCreateTaskProcessEvent(data)
                    WizardResult.Success(result.task)
                }
                is CreateTask.Result.Error -> {
                    // The event carries the error mapped through NetworkErrorMapper with the
                    // resource provider, while the caller receives the unmapped NetworkError.
                    eventController.sendProcessErrorEvent(
                        NetworkErrorMapper.map(
                            result.networkError,
                            resourcesManager
                        )
                    )
                    WizardResult.Error(result.networkError)
                }
                // A phone to activate first is not treated as success or error: the create-task event is
                // still sent and the phone screen is opened. isPhoneScreen is ignored on this
                // branch.
                CreateTask.Result.ActivatePhone -> {
                    eventController.sendCreateTaskProcessEvent(data)
                    eventController.sendPhoneScreenOpenEvent()
                    WizardResult.ActivatePhone(data.formId, data.countExecutors)
                }
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
