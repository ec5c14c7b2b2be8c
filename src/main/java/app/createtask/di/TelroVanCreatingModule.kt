/*
 * Builds the start page's repositories, interactors, reducer, controller and presenter factory
 * from dependencies passed in by its caller. Each method constructs a new object on every call, so
 * two consumers share an instance only if the caller passes that same instance to both. This
 * matters most for the reducer, which goes to both the controller and the presenter factory. The
 * constructor values reach only the controller (scope and request) and the random placeholder
 * interactor (placeholderPaint).
 */
package app.createtask.di

import analytics.core.EventHandler
import android.graphics.Paint
import app.resources.ResourceProvider
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.ClearTaskDraft
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskChangeFromPushForTelroVanCreating
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskDraft
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.InitCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.LoadCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.TelroVanCreatingTaskReducer
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.UpdateWhitePlaceholders
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.WhiteGetRandomSuggestPlaceholder
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskController
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenter
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import repositories.PlaceholdersRepository
import repositories.PlaceholdersRepositoryImpl
import repositories.TaskRepository
import repositories.TaskRepositoryImpl
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * The task-creation start page's bindings; [scope] is the parent of the controller's coroutines,
 * [placeholderPaint] measures the placeholders, [request] is the screen's request.
 */
class TelroVanCreatingModule(
    private val scope: Job,
    private val placeholderPaint: Paint,
    private val request: CreateTaskRequest,
) {

    /**
     * The three repository methods each wrap the given RepositoryDelegate in a new implementation
     * object, one per call.
     */
    fun taskRepository(repositoryDelegate: RepositoryDelegate): TaskRepository =
        TaskRepositoryImpl(repositoryDelegate)

    fun placeholdersRepository(repositoryDelegate: RepositoryDelegate): PlaceholdersRepository =
        PlaceholdersRepositoryImpl(repositoryDelegate)

    /**
     * This draft repository is the one that both ClearTaskDraft and GetTaskDraft below take as
     * their second argument.
     */
    fun provideDraftGateway(repositoryDelegate: RepositoryDelegate): IxsaRaInitInfoRepository =
        IxsaRaInitInfoRepositoryImpl(repositoryDelegate)

    /**
     * The reducer receives the data locker together with both the task and the placeholder
     * repositories, in the same order as these parameters.
     */
    fun reducer(
        dataLocker: DataLocker,
        taskRepository: TaskRepository,
        placeholdersRepository: PlaceholdersRepository,
    ): TelroVanCreatingTaskReducer = TelroVanCreatingTaskReducer(dataLocker, taskRepository, placeholdersRepository)

    /**
     * Draft clearing and draft reading are built from the same pair of inputs, each with the data
     * locker first.
     */
    fun provideClearTaskDraft(dataLocker: DataLocker, repository: IxsaRaInitInfoRepository): ClearTaskDraft =
        ClearTaskDraft(dataLocker, repository)

    fun provideGetTaskDraft(dataLocker: DataLocker, repository: IxsaRaInitInfoRepository): GetTaskDraft =
        GetTaskDraft(dataLocker, repository)

    /**
     * InitCurrentTasks takes the repository before the data locker, matching this method's
     * parameter order.
     */
    fun provideInitCurrentTasks(repository: TaskRepository, dataLocker: DataLocker): InitCurrentTasks =
        InitCurrentTasks(repository, dataLocker)

    /**
     * LoadCurrentTasks also needs GetUserTasks besides the data locker and the task repository.
     */
    fun loadCurrentTasks(
        dataLocker: DataLocker,
        repository: TaskRepository,
        getUserTasks: GetUserTasks,
    ): LoadCurrentTasks = LoadCurrentTasks(dataLocker, repository, getUserTasks)

    /**
     * Arguments are passed by position, and GetCurrentTasks takes the data locker first even
     * though this method lists the repository first. Any change to the constructor order has to be
     * mirrored here.
     */
    fun provideGetCurrentTasks(repository: TaskRepository, dataLocker: DataLocker): GetCurrentTasks =
        GetCurrentTasks(dataLocker, repository)

    /**
     * The event source is this method's last parameter but the constructor's first argument.
     */
    fun provideGetTaskChangeFromPush(
        dataLocker: DataLocker,
        repository: TaskRepository,
        eventSource: ApplicationEventSource,
    ): GetTaskChangeFromPushForTelroVanCreating =
        GetTaskChangeFromPushForTelroVanCreating(eventSource, dataLocker, repository)

    /**
     * Only this interactor uses the module's placeholderPaint. Every interactor built by one
     * module instance gets that same Paint object.
     */
    fun randomSuggestPlaceholder(
        getCachedSuggestPlaceholders: GetCachedSuggestPlaceholders,
        resourceProvider: ResourceProvider,
    ): WhiteGetRandomSuggestPlaceholder =
        WhiteGetRandomSuggestPlaceholder(getCachedSuggestPlaceholders, placeholderPaint, resourceProvider)

    /**
     * Placeholder updates pair the data locker with the placeholder repository.
     */
    fun updateWhitePlaceholders(dataLocker: DataLocker, repository: PlaceholdersRepository): UpdateWhitePlaceholders =
        UpdateWhitePlaceholders(dataLocker, repository)

    /**
     * Adding scope to the dispatcher forms one coroutine context. Coroutines started with it run
     * on the dispatcher and are children of scope, so cancelling scope cancels them. The
     * constructor's argument order differs from this parameter list: baseControllerDependencies
     * comes after the reducer, analyticsManager before clearTaskDraft, and the module's request is
     * last.
     */
    fun provideTelroVanCreatingTaskController(
        os: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: TelroVanCreatingTaskReducer,
        clearTaskDraft: ClearTaskDraft,
        getTaskDraft: GetTaskDraft,
        analyticsManager: EventHandler,
        resourceProvider: ResourceProvider,
        initCurrentTasks: InitCurrentTasks,
        loadCurrentTasks: LoadCurrentTasks,
        getCurrentTasks: GetCurrentTasks,
        getTaskChange: GetTaskChangeFromPushForTelroVanCreating,
        loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
        getRandomSuggestPlaceholder: WhiteGetRandomSuggestPlaceholder,
        updateWhitePlaceholders: UpdateWhitePlaceholders,
    ): TelroVanCreatingTaskController = TelroVanCreatingTaskController(
        os + scope,
        reducer,
        baseControllerDependencies,
        analyticsManager,
        clearTaskDraft,
        getTaskDraft,
        resourceProvider,
        initCurrentTasks,
        loadCurrentTasks,
        getCurrentTasks,
        getTaskChange,
        loadAndUpdateSuggestPlaceholders,
        getRandomSuggestPlaceholder,
        updateWhitePlaceholders,
        request,
    )

    /**
     * The returned factory captures the reducer and resource provider given here. Every presenter
     * it creates therefore shares that one reducer.
     */
    fun presenterFactory(reducer: TelroVanCreatingTaskReducer, resourceProvider: ResourceProvider): TelroVanCreatingTaskPresenterFactory =
        object : TelroVanCreatingTaskPresenterFactory {
            // Each call builds a new presenter and passes the fragment in two constructor
            // positions.
            override fun create(fragment: TelroVanCreatingTaskFragment): TelroVanCreatingTaskPresenter =
                TelroVanCreatingTaskPresenter(reducer, fragment, fragment, resourceProvider)
        }
}
