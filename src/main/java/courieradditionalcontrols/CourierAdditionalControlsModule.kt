/*
 * Holds the page's job and builds the courier page's reducer, controller and presenter factory
 * from objects that the task editor graph supplies. The reducer links them: the controller and
 * every presenter get the reducer passed in. The controller's coroutines run on the thread pool
 * dispatcher joined with the job, so cancelling the job stops them.
 */
package courieradditionalcontrols

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

/**
 * The courier page's module, written from the tree's `DaggerEditTaskComponent` (the factories it
 * calls: `CourierControllerModule`, `CourierPresenterModule`, `CourierReducerModule`). It holds the
 * page's job: the controller's coroutines run under it.
 */
class CourierAdditionalControlsModule(private val scope: Job) {

    /**
     * The controller's constructor takes its arguments in a different order from this method: the
     * request comes fourth, and the change subscription comes before the get and update
     * interactors. Reordering either side needs care.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: CourierAdditionalControlsReducer,
        resourcesManager: ResourceProvider,
        getEditTask: GetEditTask,
        updateEditTask: UpdateEditTask,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        request: EditTaskRequest
    ): CourierAdditionalControlsController = CourierAdditionalControlsController(
        baseControllerDependencies, ioCoroutineDispatcher + scope, reducer, request,
        resourcesManager, subscribeToEditTaskChange, getEditTask, updateEditTask
    )

    /**
     * Each create call makes a new presenter for the given fragment, and every presenter from one
     * factory shares the reducer and resource provider passed here.
     */
    fun providePresenterFactory(reducer: CourierAdditionalControlsReducer, resourcesManager: ResourceProvider): CourierAdditionalControlsPresenterFactory =
        object : CourierAdditionalControlsPresenterFactory {
            // The fragment is the presenter's lifecycle and its view.
            override fun create(fragment: CourierAdditionalControlsFragment): CourierAdditionalControlsPresenter =
                CourierAdditionalControlsPresenter(reducer, fragment, fragment, resourcesManager)
        }

    /**
     * A new reducer is built on every call, so any sharing depends on the caller keeping one.
     */
    fun provideReducer(dataLocker: DataLocker, repository: EditTaskGateway): CourierAdditionalControlsReducer =
        CourierAdditionalControlsReducer(dataLocker, repository)
}
