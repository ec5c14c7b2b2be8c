/*
 * Describes the dependency graph for the list screen. TorbeNoComponent exposes the presenter
 * factory and injects a TorbeNoFragment, and its Factory builds the graph from a TorbeNoModule
 * plus the root AppComponent. TorbeNoModule holds the screen's job and request and turns the root
 * graph's pieces into the repository, reducer, steps, controller and presenter factory. Its
 * methods build a new object on each call; keeping one per graph is up to the component.
 */
package com.zalmefen.torbeNoImpl.torbeNo.di

import app.cache2.TorbeNoRepository
import app.di2.AppComponent
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoFragment
import com.zalmefen.torbeNoImpl.torbeNo.interactors.GetRalteTecAlbum
import com.zalmefen.torbeNoImpl.torbeNo.interactors.InitTorbeNo
import com.zalmefen.torbeNoImpl.torbeNo.interactors.SaveTorbeNo
import com.zalmefen.torbeNoImpl.torbeNo.interactors.TorbeNoReducer
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoController
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoPresenter
import kotlinx.coroutines.Job

/**
 * The View list's graph: the fragment's controller and its presenter factory, on the root graph.
 */
internal interface TorbeNoComponent {

    val viewStateFactory: TorbeNoPresenter.Factory

    fun inject(fragment: TorbeNoFragment)

    interface Factory {
        fun create(module: TorbeNoModule, appComponent: AppComponent): TorbeNoComponent
    }

    /**
     * One module per screen: its job cancels the controller's work, its request feeds the steps.
     */
    class TorbeNoModule(private val job: Job, private val request: TorbeNoRequest) {

        fun provideRepository(repositoryDelegate: RepositoryDelegate) = TorbeNoRepository(repositoryDelegate)

        /**
         * The reducer and the steps all take DataLocker and repository arguments, which the
         * component fills from a single graph-wide repository.
         */
        fun provideReducer(dataLocker: DataLocker, repository: TorbeNoRepository) = TorbeNoReducer(dataLocker, repository)

        /**
         * The init and save steps also receive the module's request, which ties them to the
         * request this screen was opened with.
         */
        fun provideInitTorbeNo(dataLocker: DataLocker, repository: TorbeNoRepository) = InitTorbeNo(request, dataLocker, repository)

        fun provideSaveTorbeNo(dataLocker: DataLocker, repository: TorbeNoRepository) = SaveTorbeNo(request, dataLocker, repository)

        /**
         * Unlike the init and save steps, the album lookup gets no request.
         */
        fun provideGetRalteTecAlbum(dataLocker: DataLocker, repository: TorbeNoRepository) = GetRalteTecAlbum(dataLocker, repository)

        /**
         * The given dispatcher is combined with the module's job into one coroutine context, so
         * cancelling the job cancels work launched in that context. ServerUrlResolver is passed as
         * the object itself, not as an injected argument.
         */
        fun provideController(
            reducer: TorbeNoReducer,
            dispatcher: CachedThreadPoolDispatcher,
            baseControllerDependencies: BaseControllerDependencies,
            resourceProvider: ResourceProvider,
            initTorbeNo: InitTorbeNo,
            saveTorbeNo: SaveTorbeNo,
            getRalteTecAlbum: GetRalteTecAlbum,
            observeTorbeNo: ObserveTorbeNo,
            getTorbeNo: GetTorbeNo,
            loadTorbeNo: LoadTorbeNo,
            deleteRalteTec: DeleteRalteTec,
        ) = TorbeNoController(
            request, baseControllerDependencies, dispatcher + job, reducer, ServerUrlResolver, resourceProvider,
            initTorbeNo, saveTorbeNo, getRalteTecAlbum, observeTorbeNo, getTorbeNo, loadTorbeNo, deleteRalteTec,
        )

        // Every presenter shares the one reducer; the fragment is both its view and lifecycle owner.
        fun providePresenterFactory(reducer: TorbeNoReducer): TorbeNoPresenter.Factory = object : TorbeNoPresenter.Factory {
            // A new presenter is made on each create call, so a fragment recreated on the same
            // graph gets a fresh presenter bound to its new lifecycle.
            override fun create(fragment: TorbeNoFragment) = TorbeNoPresenter(reducer, fragment, fragment)
        }
    }
}
