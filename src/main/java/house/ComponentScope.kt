/*
 * Supplies the house page's reducer, presenter factory and controller. Only the controller uses
 * the job; the other two are built from their arguments alone.
 */
package house

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

/**
 * The house page's module, written from the tree's factories (`HouseAdditionalControls*Factory`,
 * the members they call). It holds the page's job: the controller's coroutines run under it.
 */
class ComponentScope(private val job: Job) {

    /**
     * Adding the job to the dispatcher makes one context, so coroutines run on the thread pool but
     * as children of the page's job, and cancelling the job cancels them. Arguments are passed
     * positionally in the controller's own order, which puts getEditTask before updateEditTask,
     * unlike this method's parameter list.
     */
    fun houseController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: HouseAdditionalControlsReducer,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        updateEditTask: UpdateEditTask,
        getEditTask: GetEditTask,
        resourcesManager: ResourceProvider
    ): HouseAdditionalControlsController = HouseAdditionalControlsController(
        baseControllerDependencies, ioCoroutineDispatcher + job, reducer,
        subscribeToEditTaskChange, getEditTask, updateEditTask, resourcesManager
    )

    /**
     * Each call returns a new factory object, and all presenters it creates share the reducer and
     * resources given here.
     */
    fun presenter(reducer: HouseAdditionalControlsReducer, resourcesManager: ResourceProvider): HouseAdditionalControlsPresenterFactory =
        object : HouseAdditionalControlsPresenterFactory {
            // The fragment is the presenter's lifecycle and its view.
            override fun create(fragment: HouseAdditionalControlsFragment): HouseAdditionalControlsPresenter =
                HouseAdditionalControlsPresenter(reducer, fragment, fragment, resourcesManager)
        }

    /**
     * Builds a new reducer on each call. The controller and the presenter share one only if the
     * caller passes the same instance to both.
     */
    fun reducer(dataLocker: DataLocker, repository: EditTaskGateway): HouseAdditionalControlsReducer =
        HouseAdditionalControlsReducer(dataLocker, repository)
}
