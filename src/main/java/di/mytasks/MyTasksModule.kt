/*
 * Supplies the my tasks screen's objects as plain factory methods. The repository wraps the
 * RepositoryDelegate, and the reducer and LoadMyTasks sit on that repository and the DataLocker.
 * ObserveMyTasks and MyTasksLoader each wrap the observer they receive. The controller gets a
 * coroutine context made of the module's job and the dispatcher, and the presenter factory builds
 * presenters around the reducer plus the stored request.
 */
package di.mytasks

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.myTasks.MyTasksRequest
import com.zalmefen.myTasksImpl.android.MyTasksFragment
import com.zalmefen.myTasksImpl.interactors.LoadMyTasks
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader
import com.zalmefen.myTasksImpl.interactors.MyTasksObserver
import com.zalmefen.myTasksImpl.interactors.MyTasksReducer
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal
import com.zalmefen.myTasksImpl.interactors.ObserveMyTasks
import com.zalmefen.myTasksImpl.presentation.MyTasksController
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenter
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenterFactory
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import mytasks.MyTasksRepository
import mytasks.MyTasksRepositoryImpl
import profile.GetCurrentProfile

/**
 * The my tasks screen's bindings: the job bounds its controller's work, the request picks its
 * starting tab.
 */
class MyTasksModule(private val job: Job, private val request: MyTasksRequest) {

    fun provideMyTasksRepository(repositoryDelegate: RepositoryDelegate): MyTasksRepository =
        MyTasksRepositoryImpl(repositoryDelegate)

    fun provideMyTasksReducer(dataLocker: DataLocker, repository: MyTasksRepository): MyTasksReducer =
        MyTasksReducer(dataLocker, repository)

    fun provideLoadMyTasks(
        currentProfile: GetCurrentProfile,
        tasksStatistic: GetTasksStatistic,
        repository: MyTasksRepository,
        dataLocker: DataLocker
    ): LoadMyTasks = LoadMyTasks(currentProfile, tasksStatistic, repository, dataLocker)

    /**
     * Returns a new observer on each call; any sharing comes from the caller reusing one instance.
     */
    fun provideMyTasksObserver(): MyTasksObserver = MyTasksObserver()

    fun provideMyTasksInteractors(myTasksObserver: MyTasksObserver): ObserveMyTasks = ObserveMyTasks(myTasksObserver)

    fun provideMyTasksInteractor(myTasksRepository: MyTasksRepository): ObserveChangeSignal =
        ObserveChangeSignal(myTasksRepository)

    fun provideMyTasksLoader(myTasksObserver: MyTasksObserver): MyTasksLoader = MyTasksLoader(myTasksObserver)

    /**
     * The parameter myTasksLoader is the LoadMyTasks interactor, not a MyTasksLoader. The
     * controller's context pairs the module's job, whose cancellation cancels coroutines started
     * under it, with the given dispatcher.
     */
    fun provideMyTasksController(
        dispatcher: CachedThreadPoolDispatcher,
        myTasksReducer: MyTasksReducer,
        controllerDependencies: BaseControllerDependencies,
        myTasksLoader: LoadMyTasks,
        myTasksObserver: ObserveMyTasks,
        eventHandler: EventHandler
    ): MyTasksController = MyTasksController(
        job + dispatcher,
        myTasksReducer,
        controllerDependencies,
        myTasksLoader,
        myTasksObserver,
        eventHandler
    )

    /**
     * Each create() passes the fragment in two parameter slots plus the module's request, so every
     * presenter from this factory starts from the same request.
     */
    fun providePresentation(reducer: MyTasksReducer): MyTasksPresenterFactory = object : MyTasksPresenterFactory {
        override fun create(fragment: MyTasksFragment): MyTasksPresenter =
            MyTasksPresenter(reducer, fragment, fragment, request)
    }
}
