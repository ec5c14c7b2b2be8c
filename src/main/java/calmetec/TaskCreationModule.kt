/*
 * Builds each object of the onboarding start page from its dependencies: the three repositories
 * over a repository delegate, then the reducer, the interactors, the controller and the presenter
 * factory. Every method constructs a new instance per call. The three constructor values enter
 * only near the end of the chain: the job goes into the controller's coroutine context, the paint
 * into the random placeholder interactor and the request into the controller. ReducerFactory,
 * StartCreatingRepositoryFactory and UpdatePlaceholdersFactory call these methods and reject a
 * null result.
 */
package calmetec

import analytics.core.EventHandler
import android.graphics.Paint
import app.resources.ResourceProvider
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingClearTaskDraft
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetCurrentTasks
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetRandomSuggestPlaceholder
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskChangeFromPush
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskDraft
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingInitCurrentTask
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingLoadCurrentTasks
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingReducer
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingUpdatePlaceholders
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingController
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenter
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository
import data.onboarding.StartCreatingWithOnboardingRepository
import kotlinx.coroutines.Job
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * The onboarding start page's bindings; [job] is the parent of the controller's coroutines,
 * [placeholderPaint] measures the placeholders, [request] is the screen's request.
 */
class TaskCreationModule(
    private val job: Job,
    private val placeholderPaint: Paint,
    private val request: CreateTaskRequest,
) {

    /**
     * Placeholder repository over the delegate; both the reducer and updatePlaceholders take one.
     */
    fun placeholderRepository(repositoryDelegate: RepositoryDelegate): StartCreatingWithOnboardingPlaceholderRepository =
        StartCreatingWithOnboardingPlaceholderRepository(repositoryDelegate)

    /**
     * Onboarding repository; the reducer and the current-task, push-change, init and load
     * interactors take one.
     */
    fun onboardingRepository(repositoryDelegate: RepositoryDelegate): StartCreatingWithOnboardingRepository =
        StartCreatingWithOnboardingRepository(repositoryDelegate)

    /**
     * Draft repository, returned as its interface, so clearTaskDraft and getTaskDraft depend only
     * on IxsaRaInitInfoRepository and not on the cache implementation.
     */
    fun taskDraftRepository(repositoryDelegate: RepositoryDelegate): IxsaRaInitInfoRepository =
        IxsaRaInitInfoRepositoryImpl(repositoryDelegate)

    /**
     * Reducer over the data locker and both onboarding repositories. The controller and the
     * presenter factory each receive a reducer through their own parameters.
     */
    fun reducer(
        dataLocker: DataLocker,
        placeholderRepository: StartCreatingWithOnboardingPlaceholderRepository,
        onboardingRepository: StartCreatingWithOnboardingRepository,
    ): StartCreatingWithOnboardingReducer =
        StartCreatingWithOnboardingReducer(dataLocker, placeholderRepository, onboardingRepository)

    /**
     * Needs only the data locker and the placeholder repository, the same pair the reducer starts
     * with.
     */
    fun updatePlaceholders(
        dataLocker: DataLocker,
        placeholderRepository: StartCreatingWithOnboardingPlaceholderRepository,
    ): StartCreatingWithOnboardingUpdatePlaceholders =
        StartCreatingWithOnboardingUpdatePlaceholders(dataLocker, placeholderRepository)

    /**
     * The paint comes from the module's constructor, not from a parameter, so the interactor
     * measures with whatever paint the module was built with.
     */
    fun getRandomSuggestPlaceholder(
        getCachedSuggestPlaceholders: GetCachedSuggestPlaceholders,
        resourceProvider: ResourceProvider,
    ): StartCreatingWithOnboardingGetRandomSuggestPlaceholder =
        StartCreatingWithOnboardingGetRandomSuggestPlaceholder(getCachedSuggestPlaceholders, placeholderPaint, resourceProvider)

    /**
     * Clearing and reading the draft both take the data locker first and the draft repository
     * second.
     */
    fun clearTaskDraft(dataLocker: DataLocker, repository: IxsaRaInitInfoRepository): StartCreatingWithOnboardingClearTaskDraft =
        StartCreatingWithOnboardingClearTaskDraft(dataLocker, repository)

    fun getTaskDraft(dataLocker: DataLocker, repository: IxsaRaInitInfoRepository): StartCreatingWithOnboardingGetTaskDraft =
        StartCreatingWithOnboardingGetTaskDraft(dataLocker, repository)

    fun getCurrentTasks(
        dataLocker: DataLocker,
        repository: StartCreatingWithOnboardingRepository,
    ): StartCreatingWithOnboardingGetCurrentTasks = StartCreatingWithOnboardingGetCurrentTasks(dataLocker, repository)

    /**
     * The only method here that takes the application event source.
     */
    fun getTaskChangeFromPush(
        eventSource: ApplicationEventSource,
        dataLocker: DataLocker,
        repository: StartCreatingWithOnboardingRepository,
    ): StartCreatingWithOnboardingGetTaskChangeFromPush =
        StartCreatingWithOnboardingGetTaskChangeFromPush(eventSource, dataLocker, repository)

    /**
     * The constructor takes the repository first and the data locker second, the reverse of
     * getCurrentTasks.
     */
    fun initCurrentTask(
        repository: StartCreatingWithOnboardingRepository,
        dataLocker: DataLocker,
    ): StartCreatingWithOnboardingInitCurrentTask = StartCreatingWithOnboardingInitCurrentTask(repository, dataLocker)

    /**
     * The constructor wants the data locker, then the repository, then getUserTasks, which differs
     * from this method's parameter order.
     */
    fun loadCurrentTasks(
        repository: StartCreatingWithOnboardingRepository,
        dataLocker: DataLocker,
        getUserTasks: GetUserTasks,
    ): StartCreatingWithOnboardingLoadCurrentTasks =
        StartCreatingWithOnboardingLoadCurrentTasks(dataLocker, repository, getUserTasks)

    /**
     * Builds the controller from fourteen bindings plus the module's request. os + job yields one
     * coroutine context that carries the dispatcher for threading and the job for cancellation.
     * The constructor arguments are positional and ordered differently from these parameters; for
     * example, updatePlaceholders comes before loadAndUpdateSuggestPlaceholders and
     * resourceProvider sits near the end. Any argument added or moved must follow the
     * constructor's order, not this list.
     */
    fun controller(
        reducer: StartCreatingWithOnboardingReducer,
        os: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        analyticsManager: EventHandler,
        loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
        updatePlaceholders: StartCreatingWithOnboardingUpdatePlaceholders,
        getRandomSuggestPlaceholder: StartCreatingWithOnboardingGetRandomSuggestPlaceholder,
        resourceProvider: ResourceProvider,
        clearTaskDraft: StartCreatingWithOnboardingClearTaskDraft,
        getCurrentTasks: StartCreatingWithOnboardingGetCurrentTasks,
        getTaskChangeFromPush: StartCreatingWithOnboardingGetTaskChangeFromPush,
        getTaskDraft: StartCreatingWithOnboardingGetTaskDraft,
        initCurrentTask: StartCreatingWithOnboardingInitCurrentTask,
        loadCurrentTasks: StartCreatingWithOnboardingLoadCurrentTasks,
    ): StartCreatingWithOnboardingController = StartCreatingWithOnboardingController(
        os + job,
        reducer,
        baseControllerDependencies,
        analyticsManager,
        updatePlaceholders,
        loadAndUpdateSuggestPlaceholders,
        getRandomSuggestPlaceholder,
        initCurrentTask,
        loadCurrentTasks,
        getTaskChangeFromPush,
        getTaskDraft,
        resourceProvider,
        getCurrentTasks,
        clearTaskDraft,
        request,
    )

    /**
     * Returns an anonymous factory that captures one reducer and one resource provider, so every
     * presenter it creates shares that reducer.
     */
    fun presenterFactory(
        reducer: StartCreatingWithOnboardingReducer,
        resourceProvider: ResourceProvider,
    ): StartCreatingWithOnboardingPresenterFactory = object : StartCreatingWithOnboardingPresenterFactory {
        // The fragment is passed twice, once for each of two roles in the presenter's constructor,
        // and each call builds a new presenter.
        override fun createPresenter(fragment: StartCreatingWithOnboardingFragment): StartCreatingWithOnboardingPresenter =
            StartCreatingWithOnboardingPresenter(reducer, fragment, fragment, resourceProvider)
    }
}
