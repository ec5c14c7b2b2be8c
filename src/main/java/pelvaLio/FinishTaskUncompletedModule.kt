/*
 * Provider methods that assemble the uncompleted finish-task screen: one repository, four
 * interactors, a reducer, a presenter factory and a controller. The job and request given to the
 * constructor are kept and reused. The request goes into the load and init interactors and into
 * provideRequest. The job is added to the IO dispatcher to form the controller's coroutine
 * context. Nothing here is cached: each provider call builds a new object, so whether objects are
 * shared depends on how these methods are called.
 */
package pelvaLio

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.InitFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.LoadFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenterFactory
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import vellario.UncompletedFinishTaskRepository
import finishtaskcontract.FinishTaskUncompletedRepository

import kotlinx.coroutines.Job

class FinishTaskUncompletedModule(
    private val job: Job,
    private val request: FinishTaskUncompletedRequest
) {

    /**
     * Returns the same request instance that was passed to the constructor, on every call.
     */
    fun provideRequest(): FinishTaskUncompletedRequest {
        return request
    }

    /**
     * Wraps the delegate in a new repository; the load, init, update and get interactors below all
     * take this concrete type.
     */
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): UncompletedFinishTaskRepository {
        return UncompletedFinishTaskRepository(repositoryDelegate)
    }

    /**
     * Returns the controller under the contract type, so anyone asking for
     * FinishTaskUncompletedRepository gets the controller. This compiles only while the controller
     * implements that interface.
     */
    fun bindController(
        controller: FinishTaskUncompletedController
    ): FinishTaskUncompletedRepository {
        return controller
    }

    /**
     * Only this interactor also takes GetTaskUndoneReasons. Argument order differs between
     * interactors: the request comes first here but last in the init interactor.
     */
    fun provideLoadInteractor(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository,
        getTaskUndoneReasons: GetTaskUndoneReasons
    ): LoadFinishTaskUncompleted {
        return LoadFinishTaskUncompleted(request, dataLocker, repository, getTaskUndoneReasons)
    }

    fun provideInitInteractor(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ): InitFinishTaskUncompleted {
        return InitFinishTaskUncompleted(dataLocker, repository, request)
    }

    /**
     * The update and get interactors receive no request, only the locker and repository.
     */
    fun provideUpdateInteractor(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ): UpdateFinishTaskUncompleted {
        return UpdateFinishTaskUncompleted(dataLocker, repository)
    }

    fun provideGetInteractor(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ): GetFinishTaskUncompleted {
        return GetFinishTaskUncompleted(dataLocker, repository)
    }

    fun provideReducer(): FinishTaskUncompletedReducer {
        return FinishTaskUncompletedReducer()
    }

    fun providePresenterFactory(
        reducer: FinishTaskUncompletedReducer
    ): FinishTaskUncompletedPresenterFactory {
        // The anonymous factory captures the reducer passed in here. Each createPresenter call
        // builds a new presenter for the given fragment.
        return object : FinishTaskUncompletedPresenterFactory {
            override fun createPresenter(
                fragment: FinishTaskUncompletedFragment
            ): FinishTaskUncompletedPresenter {
                // The same fragment fills two constructor parameters, so it must satisfy both
                // parameter types.
                return FinishTaskUncompletedPresenter(reducer, fragment, fragment)
            }
        }
    }

    fun provideController(
        ioDispatcher: CachedThreadPoolDispatcher,
        reducer: FinishTaskUncompletedReducer,
        dependencies: BaseControllerDependencies,
        initFinishTaskUncompleted: InitFinishTaskUncompleted,
        loadFinishTaskUncompleted: LoadFinishTaskUncompleted
    ): FinishTaskUncompletedController {
        return FinishTaskUncompletedController(
            ioDispatcher + job,
            reducer,
            dependencies,
            initFinishTaskUncompleted,
            loadFinishTaskUncompleted
        )
    }
}
