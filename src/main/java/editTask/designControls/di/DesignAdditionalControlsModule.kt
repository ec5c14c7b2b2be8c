/*
 * Provides the design page's controller, presenter factory and reducer. The controller runs on the
 * I/O dispatcher combined with the module's job, so cancelling that job stops the controller's
 * coroutines. Presenters are made on demand, one for each fragment passed in.
 */
package editTask.designControls.di

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

/**
 * The design page's module, written from the tree's factories (`DesignAdditionalControls*Factory`,
 * the members they call). It holds the page's job: the controller's coroutines run under it.
 */
class DesignAdditionalControlsModule(private val job: Job) {

    /**
     * The controller's constructor takes getEditTask before updateEditTask, the reverse of this
     * method's parameter order, so any reordering must follow the constructor.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DesignAdditionalControlsReducer,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        updateEditTask: UpdateEditTask,
        getEditTask: GetEditTask,
        resourcesManager: ResourceProvider
    ): DesignAdditionalControlsController = DesignAdditionalControlsController(
        baseControllerDependencies, ioCoroutineDispatcher + job, reducer,
        subscribeToEditTaskChange, getEditTask, updateEditTask, resourcesManager
    )

    /**
     * Each createPresenter call builds a new presenter around the given reducer, so a recreated
     * fragment gets its own presenter.
     */
    fun provideViewFactory(reducer: DesignAdditionalControlsReducer, resourcesManager: ResourceProvider): DesignAdditionalControlsPresenterFactory =
        object : DesignAdditionalControlsPresenterFactory {
            // The fragment is the presenter's lifecycle and its view.
            override fun createPresenter(fragment: DesignAdditionalControlsFragment): DesignAdditionalControlsPresenter =
                DesignAdditionalControlsPresenter(reducer, fragment, fragment)
        }

    /**
     * The reducer receives the DataLocker and the editor's stored-task repository, and a new one
     * is built on each call of this method.
     */
    fun provideReducer(dataLocker: DataLocker, repository: EditTaskGateway): DesignAdditionalControlsReducer =
        DesignAdditionalControlsReducer(dataLocker, repository)
}
