/*
 * Supplies the teaching page's reducer, built over the edit task gateway and the data locker, its
 * controller and a factory for its presenters. The controller also receives the edit task change,
 * update and get interactors, and the presenter reads a reducer of the same type.
 */
package teachingadditionalcontrols

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.Job

/**
 * The teaching page's module, written from the tree's `DaggerEditTaskComponent` (the factories it
 * calls: `TeachingControllerModule`, `TeachingPresenterModule`, `TeachingReducerModule`). It holds
 * the page's job: the controller's coroutines run under it.
 */
class TeachingAdditionalControlsModule(private val job: Job) {

    /**
     * The constructor takes the resource provider fourth, ahead of the three interactors, which
     * differs from this method's parameter order, so match positions by type when adding an
     * argument. The dispatcher plus job gives a context whose coroutines are cancelled with the
     * page's job.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TeachingAdditionalControlsReducer,
        subscribeToEditTaskChange: ChangeSignalInteractor,
        updateEditTask: UpdateEditTask,
        getEditTask: GetEditTask,
        resourcesManager: ResourceProvider
    ): TeachingAdditionalControlsController = TeachingAdditionalControlsController(
        baseControllerDependencies, ioCoroutineDispatcher + job, reducer,
        resourcesManager, subscribeToEditTaskChange, updateEditTask, getEditTask
    )

    /**
     * The returned factory keeps the reducer and resource provider it was given, so every
     * presenter it creates shares them.
     */
    fun providePresenterFactory(reducer: TeachingAdditionalControlsReducer, resourcesManager: ResourceProvider): TeachingAdditionalControlsPresenterFactory =
        object : TeachingAdditionalControlsPresenterFactory {
            // The fragment is the presenter's lifecycle and its view.
            override fun create(fragment: TeachingAdditionalControlsFragment): TeachingAdditionalControlsPresenter =
                TeachingAdditionalControlsPresenter(reducer, fragment, resourcesManager, fragment)
        }

    /**
     * Builds a new reducer on each call. The controller and presenters see the same one only if
     * the graph passes one instance to both.
     */
    fun provideReducer(dataLocker: DataLocker, repository: EditTaskGateway): TeachingAdditionalControlsReducer =
        TeachingAdditionalControlsReducer(dataLocker, repository)
}
