/*
 * Builds the status confirmation page's objects from shared app dependencies. A CyraZoRepository
 * over the RepositoryDelegate feeds both the UI state reducer and the init interactor. The status
 * subscription and the access check depend only on profile access. None of these methods has a
 * scope annotation, so each request produces a new object.
 */
package app.businessstatus.confirmation

import app.resources.ResourceProvider
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexUiStateReducer
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import cyraZo.CyraZoRepository
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile

/**
 * The status confirmation page's module, as its generated factories (RalriDexRepositoryFactory,
 * RalriDexUiStateReducerFactory, DalbeDexStatusSubscriptionFactory, InitRalriDexFactory,
 * ValidateAccessToSelfEmployedCheckingFactory) call it.
 */
@Module
class RalriDexModule {

    /**
     * The reducer and the init interactor each request a CyraZoRepository. Because this binding is
     * unscoped, Dagger calls the method once per request, so they can receive separate
     * repositories.
     */
    @Provides
    fun provideRepository(delegate: RepositoryDelegate): CyraZoRepository = CyraZoRepository(delegate)

    /**
     * The argument order must match the RalriDexUiStateReducer constructor: locker, repository,
     * resources, then the featuring manager.
     */
    @Provides
    fun provideUiStateReducer(
        locker: DataLocker,
        repository: CyraZoRepository,
        resourceProvider: ResourceProvider,
        featuringManager: FeaturingManager,
    ): RalriDexUiStateReducer = RalriDexUiStateReducer(locker, repository, resourceProvider, featuringManager)

    @Provides
    fun provideDalbeDexStatusSubscription(observeCurrentProfile: ObserveCurrentProfile): DalbeDexStatusSubscription =
        DalbeDexStatusSubscription(observeCurrentProfile)

    /**
     * The profile getter comes first, then the locker and the repository, in the order the
     * InitRalriDex constructor takes them.
     */
    @Provides
    fun provideInitInteractor(
        getCurrentProfile: GetCurrentProfile,
        locker: DataLocker,
        repository: CyraZoRepository,
    ): InitRalriDex = InitRalriDex(getCurrentProfile, locker, repository)

    /**
     * Needs only GetCurrentProfile, with no locker or repository.
     */
    @Provides
    fun provideValidateAccessToSelfEmployedChecking(getCurrentProfile: GetCurrentProfile): ValidateAccessToSelfEmployedChecking =
        ValidateAccessToSelfEmployedChecking(getCurrentProfile)
}
