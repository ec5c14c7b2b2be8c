/*
 * Builds the GardeTia screen's reducer, controller and presenter factory from the dependencies
 * passed to each provide method. The reducer from provideReducer, built on the repository and data
 * locker, is an input to both other methods.
 */
package gardetia.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal
import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenter
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import mytasks.MyTasksRepository
import app.resources.ResourceProvider

/**
 * The Job is held for the module's lifetime and is merged into the controller's context.
 */
class GardeTiaModule(private val job: Job) {

    fun provideController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: GardeTiaReducer,
        controllerDependencies: BaseControllerDependencies,
        getMyTasksChangeSubscription: ObserveChangeSignal,
        resourcesManager: ResourceProvider,
        sendMyTasksChanged: MyTasksLoader,
    ): GardeTiaController {
        // Adding the Job to the IO dispatcher gives one context that holds both, and the
        // controller receives that context.
        return GardeTiaController(
            job + applicationIoCoroutineDispatcher,
            reducer,
            controllerDependencies,
            getMyTasksChangeSubscription,
            resourcesManager,
            sendMyTasksChanged
        )
    }

    fun providePresentation(
        reducer: GardeTiaReducer,
        resourcesManager: ResourceProvider
    ): GardeTiaPresenterFactory {
        // The factory keeps the reducer and the resource provider, and builds a new presenter on
        // each create call.
        return object : GardeTiaPresenterFactory {
            override fun create(fragment: GardeTiaFragment): GardeTiaPresenter {
                // The same fragment fills two constructor parameters.
                return GardeTiaPresenter(reducer, fragment, fragment, resourcesManager)
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: MyTasksRepository,
    ): GardeTiaReducer {
        // The repository comes first here, unlike this method's parameter order.
        return GardeTiaReducer(repository, dataLocker)
    }
}
