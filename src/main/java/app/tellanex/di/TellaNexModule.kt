/*
 * Builds the TellaNex screen's objects through hand-written provider methods. Repositories wrap a
 * RepositoryDelegate. Interactors and the reducer combine a DataLocker with those repositories.
 * The controller receives the interactors, the reducer and a coroutine context made from the IO
 * dispatcher and the module's job. The presenter factory captures a reducer and a
 * ResourceProvider, and later pairs them with each fragment it is given. No provider caches its
 * result, so every call returns a new object; only the job and request fixed at construction are
 * shared across calls.
 */
package app.tellanex.di

import android.content.Context
import com.google.gson.Gson
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.interactors.InitTellaNex
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TellaNexReducer
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.interactors.UpdateTellaNex
import com.zalmefen.torteDor.presentation.TellaNexController
import com.zalmefen.torteDor.presentation.TellaNexListener
import com.zalmefen.torteDor.presentation.TellaNexPresenter
import com.zalmefen.torteDor.presentation.TellaNexPresenterFactory
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.tellanex.cache.TellaNexRepository
import app.tellanex.cache.TellaNexSearchRepository
import app.tellanex.cache.TaskVariantPreferences
import profile.GetCurrentProfile

/**
 * The job and request are set once here and reused by every controller this module builds. The
 * request reaches only the controller.
 */
class TellaNexModule(
    private val job: Job,
    private val request: TellaNexRequest
) {

    /**
     * Exposes the controller as TellaNexListener, so consumers depend only on that interface.
     */
    fun bindPresenter(presenter: TellaNexController): TellaNexListener {
        // No wrapper is created: the listener and the controller are the same instance and share
        // all state.
        return presenter
    }

    fun provideTellaNexController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TellaNexReducer,
        updateSearchTellaNex: UpdateSearchTellaNex,
        initTellaNex: InitTellaNex,
        observeSearchTellaNex: ObserveSearchTellaNex,
        taskVariantContainer: TaskVariantState,
        getCurrentProfile: GetCurrentProfile,
        userPreference: AppSettings,
        updateTellaNex: UpdateTellaNex,
        featuringManager: FeaturingManager,
        platformMapDisplayManager: PlatformMapDisplayManager
    ): TellaNexController {
        // Adding the job to the dispatcher gives coroutines launched in this context that job as
        // their parent. Cancelling the module's job therefore cancels the controller's work, while
        // the dispatcher still chooses the threads.
        return TellaNexController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            request = request,
            userPreference = userPreference,
            initTellaNex = initTellaNex,
            updateSearchTellaNex = updateSearchTellaNex,
            observeSearchTellaNex = observeSearchTellaNex,
            taskVariantContainer = taskVariantContainer,
            updateTellaNex = updateTellaNex,
            featuringManager = featuringManager,
            getCurrentProfile = getCurrentProfile,
            platformMapDisplayManager = platformMapDisplayManager
        )
    }

    /**
     * Takes both the search repository and the main repository, unlike the update interactors,
     * which each take only one.
     */
    fun provideInitTellaNex(
        dataLocker: DataLocker,
        searchRepository: TellaNexSearchRepository,
        repository: TellaNexRepository
    ): InitTellaNex {
        return InitTellaNex(dataLocker, searchRepository, repository)
    }

    /**
     * Needs only the search repository; no DataLocker is involved.
     */
    fun provideObserveSearchTellaNex(
        repository: TellaNexSearchRepository
    ): ObserveSearchTellaNex {
        return ObserveSearchTellaNex(repository)
    }

    fun provideTellaNexPresenterFactory(
        reducer: TellaNexReducer,
        resourcesManager: ResourceProvider
    ): TellaNexPresenterFactory {
        // The anonymous factory captures reducer and resourcesManager. Each create call then
        // builds a new presenter around whichever fragment is passed in.
        return object : TellaNexPresenterFactory {
            override fun create(fragment: TellaNexFragment): TellaNexPresenter {
                // The fragment fills two constructor parameters, so TellaNexFragment must satisfy
                // both of their types.
                return TellaNexPresenter(
                    reducer,
                    fragment,
                    fragment,
                    resourcesManager
                )
            }
        }
    }

    /**
     * The constructor takes named arguments, so the parameter userPreference can map to
     * userPreferences without depending on argument order.
     */
    fun provideTellaNexReducer(
        dataLocker: DataLocker,
        searchRepository: TellaNexSearchRepository,
        taskVariantContainer: TaskVariantState,
        userPreference: AppSettings,
        tellaNexRepository: TellaNexRepository,
    ): TellaNexReducer {
        return TellaNexReducer(
            dataLocker = dataLocker,
            searchRepository = searchRepository,
            taskVariantContainer = taskVariantContainer,
            userPreferences = userPreference,
            tellaNexRepository = tellaNexRepository,
        )
    }

    /**
     * Each call builds a new repository around the delegate it is given.
     */
    fun provideTellaNexRepository(repositoryDelegate: RepositoryDelegate): TellaNexRepository {
        return TellaNexRepository(repositoryDelegate)
    }

    /**
     * Each call also constructs a new instance here, separate from TellaNexRepository.
     */
    fun provideSearchRepository(repositoryDelegate: RepositoryDelegate): TellaNexSearchRepository {
        return TellaNexSearchRepository(repositoryDelegate)
    }

    /**
     * Wraps the preferences object, so the state can only be built once TaskVariantPreferences has
     * been provided.
     */
    fun provideTaskVariantContainer(taskVariantPreferences: TaskVariantPreferences): TaskVariantState {
        return TaskVariantState(taskVariantPreferences)
    }

    /**
     * Needs an Android Context and a Gson instance; the same provider pattern applies, one new
     * object per call.
     */
    fun provideTaskVariantPreferences(
        context: Context,
        gson: Gson,
    ): TaskVariantPreferences {
        return TaskVariantPreferences(context, gson)
    }

    /**
     * Pairs the DataLocker with the search repository. Its sibling UpdateTellaNex uses
     * TellaNexRepository instead, so the two are not interchangeable.
     */
    fun provideUpdateSearchTellaNex(
        dataLocker: DataLocker,
        repository: TellaNexSearchRepository
    ): UpdateSearchTellaNex {
        return UpdateSearchTellaNex(dataLocker, repository)
    }

    /**
     * Same shape as the search variant, but bound to the main TellaNexRepository.
     */
    fun provideUpdateTellaNex(
        dataLocker: DataLocker,
        repository: TellaNexRepository
    ): UpdateTellaNex {
        return UpdateTellaNex(dataLocker, repository)
    }
}
