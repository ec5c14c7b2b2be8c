/*
 * Builds the AllaLor screen's controller, interactors, reducer, presenter factory and data source,
 * binding them to the Job and AllaLorRequest fixed at construction. The job is added to the IO
 * dispatcher to form the controller's coroutine context, so cancelling it cancels any coroutine
 * launched as a child of that context. The reducer reaches both the controller and every presenter
 * the factory creates. Each provide method builds a new object on every call and caches nothing,
 * so any sharing comes from how the caller scopes these results.
 */
package allaLor.component

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorFragment
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.InitAllaLor
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.LoadAllaLor
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorController
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenter
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory
import com.zalmefen.network.interactors.auto.GetAutoModels
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import autovariantdata.AllaLorDataSource
import kotlinx.coroutines.Job

class AllaLorModule(
    private val job: Job,
    private val request: AllaLorRequest
) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: AllaLorReducer,
        initAllaLor: InitAllaLor,
        loadAllaLor: LoadAllaLor
    ): AllaLorController {
        // Adding job to the dispatcher gives one CoroutineContext that holds both elements.
        // Coroutines started with it become children of job and are cancelled along with it.
        return AllaLorController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            request = request,
            initAllaLor = initAllaLor,
            loadAllaLor = loadAllaLor
        )
    }

    fun provideInitAllaLor(
        dataLocker: DataLocker,
        repository: AllaLorDataSource
    ): InitAllaLor {
        return InitAllaLor(dataLocker, repository)
    }

    fun provideLoadAllaLor(
        dataLocker: DataLocker,
        repository: AllaLorDataSource,
        getAutoModels: GetAutoModels
    ): LoadAllaLor {
        // Only LoadAllaLor and the controller receive request. InitAllaLor and the reducer
        // get just the locker and data source.
        return LoadAllaLor(
            locker = dataLocker,
            repository = repository,
            request = request,
            autoModels = getAutoModels
        )
    }

    fun provideControllerFactory(
        reducer: AllaLorReducer,
        resourcesManager: ResourceProvider
    ): AllaLorPresenterFactory {
        // The anonymous factory captures reducer and resourcesManager, so each create call returns
        // a new presenter that shares that one reducer with the controller.
        return object : AllaLorPresenterFactory {
            override fun create(fragment: AllaLorFragment): AllaLorPresenter {
                // The same fragment is passed for two parameters of AllaLorPresenter.
                return AllaLorPresenter(reducer, fragment, fragment, resourcesManager)
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: AllaLorDataSource
    ): AllaLorReducer {
        return AllaLorReducer(dataLocker, repository)
    }

    /**
     * Creates a new AllaLorDataSource on each call, so sharing one across interactors depends
     * on how the caller scopes it.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): AllaLorDataSource {
        return AllaLorDataSource(repositoryDelegate)
    }

}
