/*
 * Builds the objects for the wheels page. A repository wraps a RepositoryDelegate. The reducer and
 * the init, load, get and update interactors each take a DataLocker and that repository. The
 * controller takes those interactors and runs in a context made from the IO dispatcher plus the
 * module's job. Only LoadWheels gets the navigation request the module was built with. Every
 * provider makes a new instance on each call, so any sharing depends on how the caller wires these
 * methods together.
 */
package wheels

import app.data.results.CategoriesControlsLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsFragment
import com.zalmefen.editTaskImpl.pages.wheels.interactors.GetWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.InitWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.LoadWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.UpdateWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenter
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import editTask.wheels.repository.WheelsRepository
import app.resources.ResourceProvider

/**
 * The job sets the controller's coroutine lifetime, and the request is the only page input passed
 * on to an interactor.
 */
class WheelsModule(private val job: Job, private val request: WheelsRequest) {
    fun provideController(baseControllerDependencies: BaseControllerDependencies,
                          ioCoroutineDispatcher: CachedThreadPoolDispatcher,
                          reducer: WheelsReducer,
                          initWheels: InitWheels,
                          loadWheels: LoadWheels,
                          getWheels: GetWheels,
                          updateWheels: UpdateWheels,
                          resourcesManager: ResourceProvider): WheelsController {
        // Adding the job to the dispatcher makes coroutines started in this context run on the
        // cached thread pool as children of the module's job, so cancelling that job cancels them.
        val coroutineContext = ioCoroutineDispatcher.plus(job)
        // The constructor takes the resource provider before the interactors, which is not the
        // order of this method's parameters.
        return WheelsController(
            baseControllerDependencies,
            coroutineContext,
            reducer,
            resourcesManager,
            initWheels,
            loadWheels,
            getWheels,
            updateWheels)
    }

    fun provideControlsMetaInfo(getCategoriesControls: CategoriesControlsLoader): GetControlsMetaInfoForSubcategory {
        return GetControlsMetaInfoForSubcategory(getCategoriesControls)
    }

    fun provideGetWheels(dataLocker: DataLocker,
                         repository: WheelsRepository): GetWheels {
        return GetWheels(dataLocker, repository)
    }

    fun provideInitWheels(dataLocker: DataLocker,
                          repository: WheelsRepository): InitWheels {
        return InitWheels(dataLocker, repository)
    }

    fun provideLoadWheels(dataLocker: DataLocker,
                          repository: WheelsRepository,
                          getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory): LoadWheels {
        // The request given when the module was created is passed through here, so every
        // LoadWheels from this module sees that same request.
        return LoadWheels(dataLocker, repository, request, getControlsMetaInfoForSubcategory)
    }

    /**
     * Returns an anonymous factory that builds a new presenter on each createPresenter call, all
     * sharing the one reducer given here.
     */
    fun providePresentationFactory(reducer: WheelsReducer) =
        object : WheelsPresenterFactory {
            // The same fragment fills two WheelsPresenter parameters, so it must implement both of
            // the types those parameters expect.
            override fun createPresenter(fragment: WheelsFragment): WheelsPresenter =
                WheelsPresenter(
                    reducer,
                    fragment,
                    fragment
                )
        }

    fun provideWheelsReducer(dataLocker: DataLocker,
                             repository: WheelsRepository): WheelsReducer {
        return WheelsReducer(dataLocker, repository)
    }

    fun provideWheelsRepository(repositoryDelegate: RepositoryDelegate): WheelsRepository {
        return WheelsRepository(repositoryDelegate)
    }

    fun provideUpdateWheels(dataLocker: DataLocker,
                            repository: WheelsRepository): UpdateWheels {
        return UpdateWheels(dataLocker, repository)
    }
}
