/*
 * Wires the DorbeNo list screen by hand. The repository is built from a RepositoryDelegate, and
 * the reducer and both interactors sit on that repository and a DataLocker. On top of these sit
 * the controller and a presenter factory. The same reducer type goes to the controller, as its
 * updater, and to every presenter, which links what the controller updates with what presenters
 * read. The module holds one Job and folds it into the controller's coroutine context.
 */
package app.tasklist.di2

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.list.interactors.InitDorbeNo
import com.zalmefen.torteDor.pages.list.interactors.ObserveTrialChangeDorbeNo
import com.zalmefen.torteDor.pages.list.interactors.DorbeNoReducer
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoController
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenter
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenterFactory
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import app.dorbeno.DorbeNoRepository

/**
 * The job comes from whoever creates the module; every controller this instance provides shares
 * that same Job.
 */
internal class DorbeNoModule(private val job: Job) {

    fun provideDorbeNoController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DorbeNoReducer,
        initDorbeNo: InitDorbeNo,
        observeTrialChangeDorbeNo: ObserveTrialChangeDorbeNo,
        taskVariantContainer: TaskVariantState,
        trialRemainContainer: TrialStatisticsCache,
    ): DorbeNoController {
        // Adding the dispatcher and the Job yields a context that runs on the cached thread pool.
        // Any coroutine launched in it becomes a child of job, so cancelling job cancels that
        // work.
        val context = ioCoroutineDispatcher + job

        return DorbeNoController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = context,
            updater = reducer,
            taskVariantContainer = taskVariantContainer,
            trialRemainContainer = trialRemainContainer,
            initDorbeNo = initDorbeNo,
            observeTrialChangeDorbeNo = observeTrialChangeDorbeNo
        )
    }

    /**
     * Pass the same repository and DataLocker as the reducer gets, so that initialisation and
     * reduction work on the same data.
     */
    fun provideInitDorbeNo(
        dataLocker: DataLocker,
        repository: DorbeNoRepository
    ): InitDorbeNo {
        return InitDorbeNo(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Unlike InitDorbeNo, this also needs the trial statistics cache, a type the controller
     * receives too, as trialRemainContainer.
     */
    fun provideObserveTrialChangeDorbeNo(
        trialRemainContainer: TrialStatisticsCache,
        dataLocker: DataLocker,
        repository: DorbeNoRepository
    ): ObserveTrialChangeDorbeNo {
        return  ObserveTrialChangeDorbeNo(
            trialRemainContainer = trialRemainContainer,
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Each createPresenter call builds a fresh presenter, but all presenters share the reducer and
     * resource provider given here. The fragment is passed as both lifecycleOwner and view, so it
     * must fill both roles.
     */
    fun providePresenterFactory(
        reducer: DorbeNoReducer,
        resourcesManager: ResourceProvider
    ): DorbeNoPresenterFactory = object : DorbeNoPresenterFactory {
        // The fragment serves both as the connection point and as the error message provider
        override fun createPresenter(fragment: DorbeNoFragment) =
            DorbeNoPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                resourcesManager = resourcesManager,
                view = fragment,
            )
    }

    /**
     * The arguments are positional, so their order must match DorbeNoReducer's constructor
     * parameters.
     */
    fun provideDorbeNoReducer(
        dataLocker: DataLocker,
        repository: DorbeNoRepository,
        taskVariantContainer: TaskVariantState,
    ): DorbeNoReducer =
        DorbeNoReducer(
            dataLocker,
            repository,
            taskVariantContainer,
        )

    /**
     * Each call creates a new repository; the reducer and the interactors share state only if the
     * caller passes them the same instance.
     */
    fun provideDorbeNoRepository(
        repositoryDelegate: RepositoryDelegate
    ): DorbeNoRepository =
        DorbeNoRepository(repositoryDelegate)
}
