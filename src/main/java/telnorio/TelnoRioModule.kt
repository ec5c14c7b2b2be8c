/*
 * Supplies the TelnoRio page's controller, presenter factory and reducer to Dagger. The module is
 * built with a Job, and the controller's coroutine context combines that Job with the
 * cached-thread-pool dispatcher. Cancelling the Job therefore cancels the coroutines that run as
 * its children in that context. The request, interactors and resource provider come from other
 * bindings and reach the controller unchanged.
 */
package telnorio

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioController
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

@Module
class TelnoRioModule(private val job: Job) {

    @Provides
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TelnoRioReducer,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        getEditTask: GetEditTask,
        updateEditTask: UpdateEditTask,
        resourcesManager: ResourceProvider,
        request: EditTaskRequest
    ): TelnoRioController {
        // ioCoroutineDispatcher + job merges the dispatcher and the module's Job into one
        // CoroutineContext. Every controller this module instance creates shares that same Job.
        return TelnoRioController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            subscribeToEditTaskChange = subscribeToEditTaskChange,
            getEditTask = getEditTask,
            updateEditTask = updateEditTask,
            resourcesManager = resourcesManager,
            request = request
        )
    }

    @Provides
    fun providePresentationFactory(reducer: TelnoRioReducer): TelnoRioPresenterFactory {
        return object : TelnoRioPresenterFactory {
            /**
             * Makes a new presenter for each fragment; the fragment fills both the lifecycleOwner
             * and view roles, so it must implement both types.
             */
            override fun create(fragment: TelnoRioFragment): TelnoRioPresenter =
                TelnoRioPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment
                )
        }
    }

    /**
     * This provider has no scope, so Dagger calls it once for each place a reducer is needed. The
     * controller and the presenter factory therefore receive separate reducer instances that share
     * only the locker and the repository.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: EditTaskGateway
    ) = TelnoRioReducer(
        dataLocker = dataLocker,
        repository = repository
    )
}
