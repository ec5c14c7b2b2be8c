/*
 * Builds the objects of the SyvaLin screen: interactors, an editor reducer, a SyvaLinRepository
 * backed by CheckedMetroStationsRepository, a controller and a presenter factory. Each provide
 * method constructs a new instance on every call and takes its collaborators as parameters. The
 * caller therefore decides whether one SyvaLinRepository or reducer is shared, for example by
 * passing the result of provideSyvaLinRepository into the interactor and reducer providers. The
 * only state the module holds is screenJob, fixed at construction and merged into the controller's
 * coroutine context. DataLocker and SyvaLinRepository are requested by every interactor provider
 * and by the reducer provider.
 */
package app.di.syvalin

import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.PostMetroSubscriptions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.InitializeSyvaLin
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleAllStationsSelection
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleStationSelection
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UpdateSearchQuery
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UploadSyvaLinSubscriptions
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import kotlinx.coroutines.Job
import syvalin.SyvaLinRepository
import repositories.tasks.subscription.CheckedMetroStationsRepository

/**
 * Metro filter module.
 *
 * @property screenJob screen scoped coroutine job.
 */
class SyvaLinModule(
    private val screenJob: Job
) {

    /** Provides [InitializeSyvaLin] interactor. */
    fun provideInitializeSyvaLin(
        dataLocker: DataLocker,
        savedStationsRepository: SubscriptionRepository,
        syvaLinRepository: SyvaLinRepository
    ): InitializeSyvaLin {
        // Arguments are positional, so their order must match the InitializeSyvaLin constructor;
        // dataLocker, savedStationsRepository and syvaLinRepository are forwarded unchanged.
        return InitializeSyvaLin(
            dataLocker,
            savedStationsRepository,
            syvaLinRepository
        )
    }

    /** Provides [SyvaLinController] controller. */
    fun provideSyvaLinController(
        baseControllerDependencies: BaseControllerDependencies,
        initializeSyvaLin: InitializeSyvaLin,
        toggleAllStationsSelection: ToggleAllStationsSelection,
        toggleStationSelection: ToggleStationSelection,
        updateSearchQuery: UpdateSearchQuery,
        uploadSyvaLinSubscriptions: UploadSyvaLinSubscriptions,
        teldeRaRouter: TeldeRaNavigator,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SyvaLinEditorReducer
    ): SyvaLinController {
        // The merged value is a CoroutineContext holding both the dispatcher and screenJob, so
        // cancelling the Job given to this module's constructor reaches work the controller starts
        // as its child. The reducer is forwarded second, ahead of the context, which differs from
        // this method's parameter order. The reducer parameter is also taken by
        // provideSyvaLinPresenterFactory, so the controller and the presenter share a reducer only
        // when both receive the same instance.
        return SyvaLinController(
            baseControllerDependencies,
            reducer,
            // the controller runs on the IO dispatcher bound to the screen job
            applicationIoCoroutineDispatcher + screenJob,
            initializeSyvaLin,
            toggleAllStationsSelection,
            toggleStationSelection,
            updateSearchQuery,
            uploadSyvaLinSubscriptions,
            teldeRaRouter
        )
    }

    /** Provides [SyvaLinRepository] repository. */
    fun provideSyvaLinRepository(
        repositoryDelegate: RepositoryDelegate
    ): SyvaLinRepository {
        // Returns the concrete CheckedMetroStationsRepository typed as SyvaLinRepository, so
        // consumers depend only on the interface; each call wraps the given delegate in a new
        // instance.
        return CheckedMetroStationsRepository(repositoryDelegate)
    }

    /** Provides [SyvaLinEditorReducer] reducer. */
    fun provideSyvaLinEditorReducer(
        dataLocker: DataLocker,
        metroStationsRepository: SearchFilterRepository,
        savedStationsRepository: SubscriptionRepository,
        syvaLinRepository: SyvaLinRepository
    ): SyvaLinEditorReducer {
        // Takes the station list and saved subscriptions, plus the same kinds of dataLocker and
        // syvaLinRepository that the interactors below receive.
        return SyvaLinEditorReducer(
            dataLocker,
            metroStationsRepository,
            savedStationsRepository,
            syvaLinRepository
        )
    }

    /** Provides [SyvaLinPresenterFactory] presenter factory. */
    fun provideSyvaLinPresenterFactory(
        resourcesManager: ResourceProvider,
        reducer: SyvaLinEditorReducer
    ): SyvaLinPresenterFactory {
        // The anonymous factory captures resourcesManager and reducer once; every create call
        // builds a new presenter around those same two objects and the given fragment.
        return object : SyvaLinPresenterFactory {

            override fun create(fragment: SyvaLinFragment): SyvaLinPresenter {
                // The fragment fills two separate constructor parameters of SyvaLinPresenter, so
                // SyvaLinFragment must satisfy both parameter types.
                return SyvaLinPresenter(reducer, fragment, fragment, resourcesManager)
            }
        }
    }

    /** Provides [ToggleAllStationsSelection] interactor. */
    fun provideToggleAllStationsSelection(
        dataLocker: DataLocker,
        metroStationsRepository: SearchFilterRepository,
        syvaLinRepository: SyvaLinRepository
    ): ToggleAllStationsSelection {
        // Unlike provideToggleStationSelection, this interactor also takes the
        // SearchFilterRepository, the same type the reducer receives as metroStationsRepository.
        return ToggleAllStationsSelection(
            dataLocker,
            metroStationsRepository,
            syvaLinRepository
        )
    }

    /** Provides [ToggleStationSelection] interactor. */
    fun provideToggleStationSelection(
        dataLocker: DataLocker,
        syvaLinRepository: SyvaLinRepository
    ): ToggleStationSelection {
        return ToggleStationSelection(dataLocker, syvaLinRepository)
    }

    /** Provides [UpdateSearchQuery] interactor. */
    fun provideUpdateSearchQuery(
        dataLocker: DataLocker,
        syvaLinRepository: SyvaLinRepository
    ): UpdateSearchQuery {
        return UpdateSearchQuery(dataLocker, syvaLinRepository)
    }

    /** Provides [UploadSyvaLinSubscriptions] interactor. */
    fun provideUploadSyvaLinSubscriptions(
        dataLocker: DataLocker,
        syvaLinRepository: SyvaLinRepository,
        savedStationsRepository: SubscriptionRepository,
        uploadMetroSubscriptionRequestMapper: UploadMetroSubscriptionRequestMapper,
        postMetroSubscriptions: PostMetroSubscriptions
    ): UploadSyvaLinSubscriptions {
        // Receives the mapper and the PostMetroSubscriptions network interactor in addition to the
        // shared repositories; positional order must match the UploadSyvaLinSubscriptions
        // constructor.
        return UploadSyvaLinSubscriptions(
            dataLocker,
            syvaLinRepository,
            savedStationsRepository,
            uploadMetroSubscriptionRequestMapper,
            postMetroSubscriptions
        )
    }
}
