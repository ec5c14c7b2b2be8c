/*
 * Builds the BriveTro screen's objects through provider methods. provideRepository wraps a
 * RepositoryDelegate into a BriveTroRepository, which the reducer and each of the three
 * interactors take together with a DataLocker. The controller is assembled from those interactors
 * and the reducer, and the presenter factory from the reducer and a ResourceProvider. The module's
 * Job is mixed into the controller's coroutine context.
 */
package app.brivetro.di

import automakerdata.BriveTroRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroFragment
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.GetBriveTro
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.InitBriveTro
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.LoadBriveTro
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroController
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenter
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider

import kotlinx.coroutines.Job

/**
 * One module carries one Job, and every controller this instance provides shares it, so cancelling
 * the Job cancels coroutines launched in those contexts.
 */
class BriveTroModule(private val job: Job) {
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: BriveTroReducer,
        initBriveTro: InitBriveTro,
        loadBriveTro: LoadBriveTro,
        getBriveTro: GetBriveTro
    ): BriveTroController = BriveTroController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer,
        initBriveTro,
        loadBriveTro,
        getBriveTro
    )

    /**
     * GetBriveTro, InitBriveTro, LoadBriveTro and the reducer all receive the same dataLocker
     * and repository, so they see one shared state.
     */
    fun provideGetBriveTro(dataLocker: DataLocker, repository: BriveTroRepository): GetBriveTro =
        GetBriveTro(
            dataLocker,
            repository
        )

    fun provideInitBriveTro(
        dataLocker: DataLocker,
        repository: BriveTroRepository
    ): InitBriveTro = InitBriveTro(
        dataLocker,
        repository
    )

    /**
     * Only LoadBriveTro also takes GetAutoMakers.
     */
    fun provideLoadBriveTro(
        dataLocker: DataLocker,
        repository: BriveTroRepository,
        getAutoMakers: GetAutoMakers
    ): LoadBriveTro = LoadBriveTro(
        dataLocker,
        repository,
        getAutoMakers
    )

    /**
     * Defers building the presenter until a fragment is supplied: each create call returns a new
     * BriveTroPresenter holding the reducer and the resource provider.
     */
    fun provideViewFactory(
        reducer: BriveTroReducer,
        resourcesManager: ResourceProvider
    ): BriveTroPresenterFactory {
        return object : BriveTroPresenterFactory {
            /**
             * The fragment fills two presenter constructor parameters, so its type must satisfy
             * both parameter types.
             */
            override fun create(fragment: BriveTroFragment): BriveTroPresenter =
                BriveTroPresenter(reducer, fragment, fragment, resourcesManager)
        }
    }

    fun provideReducer(dataLocker: DataLocker, repository: BriveTroRepository): BriveTroReducer =
        BriveTroReducer(
            dataLocker,
            repository
        )

    /**
     * The reducer and interactor providers receive the repository as a parameter rather than
     * building their own.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): BriveTroRepository =
        BriveTroRepository(repositoryDelegate)
}
