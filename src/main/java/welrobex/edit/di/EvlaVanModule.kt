/*
 * Builds the repository, interactors, reducer, presenter factory and controller for one edit
 * screen. Each instance is bound to one Job and one EvlaVanRequest, which it passes into the
 * objects it creates. The reducer, the three interactors and the controller each take a DataLocker
 * and repository that the injection graph supplies.
 */
package welrobex.edit.di

import app.soltebex.EvlaVanRepository
import app.repository.offer.WelroBexRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanFragment
import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer
import com.zalmefen.drareRiaImpl.edit.interactors.InitEvlaVan
import com.zalmefen.drareRiaImpl.edit.interactors.UpdateEvlaVan
import com.zalmefen.drareRiaImpl.edit.interactors.UploadEvlaVan
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenter
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * The job and request are fixed for the module's lifetime, so a new screen request needs a new
 * module.
 */
class EvlaVanModule(
    private val job: Job,
    private val request: EvlaVanRequest
) {

    /**
     * Callers depend on the EvlaVanRepository type, while this returns a WelroBexRepository built
     * on the given delegate.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): EvlaVanRepository {
        return WelroBexRepository(repositoryDelegate)
    }

    fun provideUpdateInteractor(
        dataLocker: DataLocker,
        repository: EvlaVanRepository
    ): UpdateEvlaVan {
        return UpdateEvlaVan(dataLocker, repository)
    }

    fun provideInitInteractor(
        dataLocker: DataLocker,
        repository: EvlaVanRepository
    ): InitEvlaVan {
        return InitEvlaVan(dataLocker, repository)
    }

    fun provideUploadInteractor(
        dataLocker: DataLocker,
        repository: EvlaVanRepository,
        updateTemplate: UpdateTemplate
    ): UploadEvlaVan {
        // Only the upload interactor also receives the request and an UpdateTemplate.
        return UploadEvlaVan(updateTemplate, request, dataLocker, repository)
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: EvlaVanRepository
    ): EvlaVanReducer {
        return EvlaVanReducer(dataLocker, repository)
    }

    /**
     * Returns a factory rather than a presenter, because the presenter needs the fragment, which
     * exists only when the factory is called.
     */
    fun providePresenter(
        reducer: EvlaVanReducer,
    ): EvlaVanPresenterFactory {
        return object : EvlaVanPresenterFactory {
            override fun create(fragment: EvlaVanFragment): EvlaVanPresenter {
                // The same fragment fills two constructor slots, and the request is the module's
                // own.
                return EvlaVanPresenter(fragment, reducer, fragment, request)
            }
        }
    }

    /**
     * The reducer passed here should be the same one the presenter factory got, if both sides are
     * to share state.
     */
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EvlaVanReducer,
        initEvlaVan: InitEvlaVan,
        updateEvlaVan: UpdateEvlaVan,
        uploadEvlaVan: UploadEvlaVan,
    ): EvlaVanController {
        return EvlaVanController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            reducer,
            request,
            initEvlaVan,
            updateEvlaVan,
            uploadEvlaVan
        )
    }
}
