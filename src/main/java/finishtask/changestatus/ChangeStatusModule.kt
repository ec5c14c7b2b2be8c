/*
 * Builds the change-status controller and the objects around it. The controller's default
 * coroutine context is the shared IO dispatcher combined with the job given to the module, so
 * whoever owns that job can cancel all of the controller's default work. Each factory call returns
 * a new instance, with no caching.
 */
package finishtask.changestatus

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors.GetWarningEnabled
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.NoOpUpdateListener
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import kotlinx.coroutines.Job

/**
 * The job is created and owned by the caller; this module only attaches it to contexts.
 */
class ChangeStatusModule(private val job: Job) {
    fun createChangeStatusState(): LifecycleNoOpListener {
        return LifecycleNoOpListener()
    }

    fun createChangeStatusController(baseControllerDependencies: BaseControllerDependencies,
                                     editFinishingByCreator: EditFinishingByCreator,
                                     finishingByCreatorRouter: FinishingByCreatorActions,
                                     getWarningEnabled: GetWarningEnabled,
                                     applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,

                                     resourcesManager: ResourceProvider): ChangeStatusController {
        // A new listener is made for each controller and passed as updater.
        val updateListener = NoOpUpdateListener()
        // Adding the job to the dispatcher makes coroutines started in this context children of
        // that job, so cancelling it stops them, while the dispatcher still picks the threads.
        val ioContext = applicationIoCoroutineDispatcher + job
        return ChangeStatusController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioContext,
            updater = updateListener,
            editFinishingByCreator = editFinishingByCreator,
            finishingByCreatorRouter = finishingByCreatorRouter,
            getWarningEnabled = getWarningEnabled,
            resourcesManager = resourcesManager)
    }

    /**
     * Wires the warning check to the data locker and the finishing-by-creator repository.
     */
    fun createGetWarningEnabled(dataLocker: DataLocker,
                                finishingByCreatorRepository: FinishingByCreatorRepository): GetWarningEnabled {
        return GetWarningEnabled(
            dataLocker = dataLocker,
            repository = finishingByCreatorRepository)
    }
}
