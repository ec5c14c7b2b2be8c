/*
 * Builds the objects of the DrareRia list screen from a request and a Job captured at
 * construction. The repository wraps a RepositoryDelegate, and the reducer and each interactor
 * take a DataLocker plus that repository. The controller then receives all of them along with the
 * request and a coroutine context that joins the Job with an IO dispatcher. The presenter factory
 * passes each fragment twice to the presenter it makes.
 */
package drareria.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRiaImpl.list.android.DrareRiaFragment
import com.zalmefen.drareRiaImpl.list.interactors.GetWelroBexInfo
import com.zalmefen.drareRiaImpl.list.interactors.InitDrareRia
import com.zalmefen.drareRiaImpl.list.interactors.LoadDrareRia
import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer
import com.zalmefen.drareRiaImpl.list.interactors.RemoveTemplate
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenter
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import offer.templates.DrareRiaRepository
import drareria.data.DrareRiaRepositoryImpl

/**
 * The request and the Job are fixed for each module instance, so every controller built by one
 * module shares that Job and request.
 */
internal class DrareRiaModule(private val request: DrareRiaRequest, private val job: Job) {

    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DrareRiaReducer,
        initDrareRia: InitDrareRia,
        loadDrareRia: LoadDrareRia,
        getWelroBexInfo: GetWelroBexInfo,
        removeTemplate: RemoveTemplate,
        resourcesManager: ResourceProvider
    ): DrareRiaController {
        // Adding the Job to the dispatcher runs the controller's coroutines on the IO pool with
        // that Job as parent, so cancelling the Job cancels coroutines started in this context.
        return DrareRiaController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            reducer,
            resourcesManager,
            request,
            initDrareRia,
            loadDrareRia,
            getWelroBexInfo,
            removeTemplate
        )
    }

    fun createGetWelroBexInfo(dataLocker: DataLocker, repository: DrareRiaRepository):
        GetWelroBexInfo {
        return GetWelroBexInfo(dataLocker, repository)
    }

    fun createInitDrareRia(dataLocker: DataLocker, repository: DrareRiaRepository):
        InitDrareRia {
        return InitDrareRia(dataLocker, repository)
    }

    fun createLoadDrareRia(
        dataLocker: DataLocker,
        repository: DrareRiaRepository,
        getAllTemplates: GetAllTemplates
    ): LoadDrareRia {
        return LoadDrareRia(dataLocker, repository, getAllTemplates)
    }

    fun createPresenterFactory(reducer: DrareRiaReducer): DrareRiaPresenterFactory {
        return object : DrareRiaPresenterFactory {
            override fun createPresenter(fragment: DrareRiaFragment): DrareRiaPresenter {
                // The fragment fills both the first and the third constructor argument, and the
                // one reducer is shared by every presenter this factory creates.
                return DrareRiaPresenter(fragment, reducer, fragment)
            }
        }
    }

    fun createReducer(dataLocker: DataLocker, repository: DrareRiaRepository):
        DrareRiaReducer {
        return DrareRiaReducer(dataLocker, repository)
    }

    /**
     * The network-level RemoveTemplate is written with its full name because the interactor built
     * here has the same simple name.
     */
    fun createRemoveTemplate(
        dataLocker: DataLocker,
        repository: DrareRiaRepository,
        removeTemplate: com.zalmefen.network.interactors.drareRia.RemoveTemplate
    ): RemoveTemplate {
        return RemoveTemplate(dataLocker, repository, removeTemplate)
    }

    /**
     * Binds DrareRiaRepository to DrareRiaRepositoryImpl over the given delegate.
     */
    fun createRepository(repositoryDelegate: RepositoryDelegate): DrareRiaRepository {
        return DrareRiaRepositoryImpl(repositoryDelegate)
    }
}
