/*
 * Builds the objects behind the controller and presenter: a repository that wraps a
 * RepositoryDelegate, a reducer, and three interactors that take a DataLocker and that repository.
 * It also assembles a controller from these parts. The Job passed to the constructor is joined
 * with the IO dispatcher into the controller's coroutine context. Coroutines launched with that
 * context become children of the job and stop when it is cancelled. Each method builds new
 * instances on every call.
 */
package welrobex

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.drareRiaImpl.create.android.CreateWelroBexFragment
import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer
import com.zalmefen.drareRiaImpl.create.interactors.InitCreateWelroBex
import com.zalmefen.drareRiaImpl.create.interactors.UpdateCreateWelroBex
import com.zalmefen.drareRiaImpl.create.interactors.UploadCreateWelroBex
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenter
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import offertemplatecache.WelroBexRepositoryImpl
import soltebex.WelroBexRepository

class CreateWelroBexModule(private val job: Job) {

    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: CreateWelroBexReducer,
        initCreateWelroBex: InitCreateWelroBex,
        updateCreateWelroBex: UpdateCreateWelroBex,
        uploadCreateWelroBex: UploadCreateWelroBex,
    ): CreateWelroBexController {
        // The plus operator forms one coroutine context, and the same constructor job is shared by
        // every controller this module creates.
        return CreateWelroBexController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            reducer,
            initCreateWelroBex,
            updateCreateWelroBex,
            uploadCreateWelroBex,
        )
    }

    fun createInitInteractor(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ): InitCreateWelroBex {
        return InitCreateWelroBex(dataLocker, repository)
    }

    fun createPresenterFactory(reducer: CreateWelroBexReducer): CreateWelroBexPresenterFactory {
        // Each createPresenter call builds a new presenter around the single reducer passed in
        // here.
        return object : CreateWelroBexPresenterFactory {
            override fun createPresenter(fragment: CreateWelroBexFragment): CreateWelroBexPresenter {
                // The fragment fills both the first and the third constructor parameters.
                return CreateWelroBexPresenter(fragment, reducer, fragment)
            }
        }
    }

    fun createReducer(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ): CreateWelroBexReducer {
        return CreateWelroBexReducer(dataLocker, repository)
    }

    fun createRepository(repositoryDelegate: RepositoryDelegate): WelroBexRepository {
        // Returns a fresh WelroBexRepositoryImpl on each call.
        return WelroBexRepositoryImpl(repositoryDelegate)
    }

    fun createUpdateInteractor(
        dataLocker: DataLocker,
        repository: WelroBexRepository
    ): UpdateCreateWelroBex {
        return UpdateCreateWelroBex(dataLocker, repository)
    }

    fun createUploadInteractor(
        dataLocker: DataLocker,
        repository: WelroBexRepository,
        createTemplate: CreateTemplate
    ): UploadCreateWelroBex {
        // The constructor order differs from this method's parameters, because createTemplate
        // comes first.
        return UploadCreateWelroBex(createTemplate, dataLocker, repository)
    }
}
