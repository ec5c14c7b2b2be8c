/*
 * Builds the objects of the renew additional-controls page from dependencies supplied by the
 * caller. provideReducer makes a RenewAdditionalControlsReducer from the data locker and the
 * edit-task gateway. provideController and providePresentationModule each take such a reducer, so
 * one must exist before either is called. The module's Job is bound into the controller's
 * coroutine context, which ties the controller's work to that job's lifetime.
 */
package app.di.renew

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job
import app.resources.ResourceProvider

/**
 * job is the parent for coroutines running in the context that provideController builds, so
 * cancelling it cancels them.
 */
class RenewAdditionalControlsModule(private val job: Job) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: RenewAdditionalControlsReducer,
        resourcesManager: ResourceProvider,
        updateEditTask: UpdateEditTask,
        getEditTask: GetEditTask,
        subscribeToEditTaskChange: ChangeSignalInteractor,
    ): RenewAdditionalControlsController {
        // Adding job to the cached thread pool dispatcher gives one context: work in it runs on
        // that pool and is cancelled together with job.
        val coroutineContext = ioCoroutineDispatcher + job
        return RenewAdditionalControlsController(
            baseControllerDependencies,
            coroutineContext,
            reducer,
            subscribeToEditTaskChange,
            resourcesManager,
            getEditTask,
            updateEditTask
        )
    }

    fun providePresentationModule(
        reducer: RenewAdditionalControlsReducer,
        resourcesManager: ResourceProvider
    ): RenewAdditionalControlsPresenterFactory {
        return object : RenewAdditionalControlsPresenterFactory {
            override fun create(fragment: RenewAdditionalControlsFragment): RenewAdditionalControlsPresenter {
                // The fragment fills two constructor parameters, so it must implement both roles
                // the presenter expects. Each create call makes a new presenter around the reducer
                // given to providePresentationModule.
                return RenewAdditionalControlsPresenter(
                    reducer,
                    fragment,
                    fragment,
                    resourcesManager
                )
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: EditTaskGateway,
    ): RenewAdditionalControlsReducer {
        return RenewAdditionalControlsReducer(dataLocker, repository)
    }
}
