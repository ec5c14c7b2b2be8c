/*
 * Supplies the year page's objects from the job and request given to its constructor plus what the
 * graph passes to each method. The repository wraps a RepositoryDelegate. The reducer and the get,
 * init and load interactors each take a DataLocker and an AutoYearRepository. The controller takes
 * the reducer and the three interactors, and the presenter factory takes the reducer. Only the
 * controller and LoadRalvoLia receive the page's request, and only the controller receives the
 * job.
 */
package ralvolia.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaFragment
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.GetRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.InitRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.LoadRalvoLia
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaController
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenter
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import kotlinx.coroutines.Job
import repository.AutoYearRepository

/**
 * The year page's module, with the methods the generated factories call: the controller's work
 * runs on the IO dispatcher under the view model's job, the request comes from the page.
 */
class RalvoLiaModule(private val job: Job, private val request: RalvoLiaRequest) {

    /**
     * Adding the job to the dispatcher makes one coroutine context, so coroutines started in it
     * run on that dispatcher and are cancelled along with the job.
     */
    fun provideRalvoLiaController(
        baseControllerDependencies: BaseControllerDependencies,
        ioDispatcher: CachedThreadPoolDispatcher,
        reducer: RalvoLiaReducer,
        initRalvoLia: InitRalvoLia,
        loadRalvoLia: LoadRalvoLia,
        getRalvoLia: GetRalvoLia
    ): RalvoLiaController =
        RalvoLiaController(baseControllerDependencies, ioDispatcher + job, reducer, request, initRalvoLia, loadRalvoLia, getRalvoLia)

    fun provideGetRalvoLia(locker: DataLocker, repository: AutoYearRepository): GetRalvoLia = GetRalvoLia(locker, repository)

    fun provideInitRalvoLia(locker: DataLocker, repository: AutoYearRepository): InitRalvoLia = InitRalvoLia(locker, repository)

    /**
     * The only interactor that also gets the request and GetAutoMakers.
     */
    fun provideLoadRalvoLia(locker: DataLocker, repository: AutoYearRepository, getAutoMakers: GetAutoMakers): LoadRalvoLia =
        LoadRalvoLia(locker, repository, request, getAutoMakers)

    /**
     * Every createPresenter call builds a new presenter around the captured reducer and resource
     * provider, and the fragment fills two of its parameters.
     */
    fun providePresenter(reducer: RalvoLiaReducer, resourceProvider: ResourceProvider): RalvoLiaPresenterFactory =
        object : RalvoLiaPresenterFactory {
            override fun createPresenter(fragment: RalvoLiaFragment): RalvoLiaPresenter =
                RalvoLiaPresenter(reducer, fragment, fragment, resourceProvider)
        }

    fun provideReducer(locker: DataLocker, repository: AutoYearRepository): RalvoLiaReducer = RalvoLiaReducer(locker, repository)

    fun provideRepository(delegate: RepositoryDelegate): AutoYearRepository = AutoYearRepository(delegate)
}
