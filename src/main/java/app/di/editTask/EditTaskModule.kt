/*
 * Builds the task editor's objects from a repository delegate, a DataLocker and the graph's other
 * dependencies. One EditTaskGateway feeds the reducer and the init, get, update, load, upload and
 * change-signal interactors, those feed EditTaskController, and the reducer also feeds each
 * presenter. No method caches its result, so each call returns a new object. The controller and
 * the presenters work on one reducer and gateway only when the graph passes them the same
 * instances.
 */
package app.di.editTask

import analytics.core.EventHandler
import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesLoader
import app.pricerange.DateRangeMask
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.InitEditTask
import com.zalmefen.editTaskImpl.interactors.LoadEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.interactors.UploadEditTask
import com.zalmefen.editTaskImpl.presentation.EditTaskController
import com.zalmefen.editTaskImpl.presentation.EditTaskPresenter
import com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import edittaskdata.EditTaskGateway
import featuring.FeaturingManager
import formatting.DateFormatter
import kotlinx.coroutines.Job
import profile.GetCurrentProfile

/**
 * The task editor's module, written from the tree's `DaggerEditTaskComponent` and its factories
 * (only the members they call). One instance holds the job and request of one editor: the
 * controller's coroutines run under the job, and the request reaches the controller and the
 * interactors that need it.
 */
class EditTaskModule(private val job: Job, private val request: EditTaskRequest) {

    /**
     * Hands back the request given at construction unchanged, so the graph's request is the one
     * this module was built with.
     */
    fun editTaskRequest(): EditTaskRequest = request

    /**
     * Makes a new gateway on each call, wrapping the delegate; the reducer and interactors below
     * each take one, so they work on one gateway only when handed the same instance.
     */
    fun editTaskRepository(repositoryDelegate: RepositoryDelegate): EditTaskGateway =
        EditTaskGateway(repositoryDelegate)

    /**
     * The reducer, InitEditTask, GetEditTask and UpdateEditTask are all built from the same pair,
     * a DataLocker and the gateway, in that argument order.
     */
    fun editTaskReducer(dataLocker: DataLocker, repository: EditTaskGateway): EditTaskReducer =
        EditTaskReducer(dataLocker, repository)

    fun initEditTask(dataLocker: DataLocker, repository: EditTaskGateway): InitEditTask =
        InitEditTask(dataLocker, repository)

    fun getEditTask(dataLocker: DataLocker, repository: EditTaskGateway): GetEditTask =
        GetEditTask(dataLocker, repository)

    fun updateEditTask(dataLocker: DataLocker, repository: EditTaskGateway): UpdateEditTask =
        UpdateEditTask(dataLocker, repository)

    fun changeSignalInteractor(repository: EditTaskGateway): ChangeSignalInteractor =
        ChangeSignalInteractor(repository)

    fun controlsMetaInfoForSubcategory(categoriesControls: CategoriesControlsLoader): GetControlsMetaInfoForSubcategory =
        GetControlsMetaInfoForSubcategory(categoriesControls)

    /**
     * Takes no arguments; uploadEditTask takes a DateRangeMask as its timeTypeConverter.
     */
    fun dateRangeMask(): DateRangeMask = DateRangeMask()

    /**
     * The module adds its own request as the third constructor argument, between the gateway and
     * the categories loader; the other nine arguments pass through in the order received.
     */
    fun loadEditTask(
        dataLocker: DataLocker,
        repository: EditTaskGateway,
        getCategories: CategoriesLoader,
        featuringManager: FeaturingManager,
        getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory,
        priceRangeInteractor: PriceRangeInteractor,
        getCurrentProfile: GetCurrentProfile,
        getAutoInfo: GetAutoInfo,
        getTask: GetTask
    ): LoadEditTask = LoadEditTask(
        dataLocker, repository, request, getCategories, featuringManager,
        getControlsMetaInfoForSubcategory, priceRangeInteractor, getCurrentProfile, getAutoInfo, getTask
    )

    /**
     * Likewise puts the module's request third, after the DataLocker and gateway and ahead of the
     * date range mask and UploadTask.
     */
    fun uploadEditTask(
        dataLocker: DataLocker,
        repository: EditTaskGateway,
        timeTypeConverter: DateRangeMask,
        uploadTask: UploadTask
    ): UploadEditTask = UploadEditTask(dataLocker, repository, request, timeTypeConverter, uploadTask)

    /**
     * The controller's context is the IO dispatcher plus the module's job, so coroutines started
     * in it run on that dispatcher and cancelling the job cancels them. The request goes in
     * fourth, and resourcesManager is passed before analyticsManager, the reverse of this method's
     * parameter order, because the constructor's parameter types require it.
     */
    fun editTaskController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EditTaskReducer,
        initEditTask: InitEditTask,
        loadEditTask: LoadEditTask,
        updateEditTask: UpdateEditTask,
        getEditTask: GetEditTask,
        analyticsManager: EventHandler,
        resourcesManager: ResourceProvider,
        uploadEditTask: UploadEditTask,
        subscribeToEditTaskChange: ChangeSignalInteractor
    ): EditTaskController = EditTaskController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer,
        request,
        initEditTask,
        loadEditTask,
        updateEditTask,
        getEditTask,
        resourcesManager,
        analyticsManager,
        uploadEditTask,
        subscribeToEditTaskChange
    )

    /**
     * The reducer, resources and date formatter are captured once; each create call builds a new
     * presenter around them and the given fragment.
     */
    fun editTaskPresenter(
        reducer: EditTaskReducer,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter
    ): EditTaskPresenterFactory = object : EditTaskPresenterFactory {
        // The fragment is the presenter's lifecycle and its view.
        override fun create(fragment: EditTaskFragment): EditTaskPresenter =
            EditTaskPresenter(reducer, fragment, fragment, dateFormatter, resourcesManager)
    }
}
