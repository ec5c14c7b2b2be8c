/*
 * Builds the current-profile objects by hand: each function takes its dependencies as parameters
 * and passes them by name into a constructor, and the object keeps no state. The mapper and the
 * repository come first. The repository and a DataLocker feed the cached-read, observe and
 * cache-update interactors, and the mapper also goes into the cache-update one. The get and reload
 * factories both take that cache-update interactor, the network GetCachedProfile, the settings
 * store and the mapper, and the get factory also takes the cached-read interactor, so those have
 * to be built before them.
 */
package app.currentprofile.di

import analytics.CrashAnalytics
import com.zalmefen.currentProfileImpl.interactors.GetCachedCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.GetCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.ObserveCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.ReloadCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.UpdateCurrentProfileCacheImpl
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.GetCachedProfile
import app.prefs.SettingsStore
import profile.GetCachedCurrentProfile
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import profile.ReloadCurrentProfile
import profile.UpdateCurrentProfileCache
import profilerepository.CurrentProfileRepository
import profilemapper.CurrentProfileMapper

/**
 * Each call returns a new instance, so interactors share one repository, locker or mapper only if
 * the caller passes the same object to each function.
 */
object CurrentProfileModule {
    fun provideCurrentProfileMapper(
        crashAnalytics: CrashAnalytics,
    ): CurrentProfileMapper = CurrentProfileMapper(
        crashAnalytics = crashAnalytics,
    )

    fun provideProfileRepository(
        repositoryDelegate: RepositoryDelegate,
    ): CurrentProfileRepository = CurrentProfileRepository(
        repositoryDelegate = repositoryDelegate,
    )

    fun provideGetCachedCurrentProfile(
        dataLocker: DataLocker,
        repository: CurrentProfileRepository,
    ): GetCachedCurrentProfile = GetCachedCurrentProfileImpl(
        dataLocker = dataLocker,
        repository = repository,
    )

    fun provideGetCurrentProfile(
        getCachedCurrentProfile: GetCachedCurrentProfile,
        getCachedProfile: GetCachedProfile,
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        appPreference: SettingsStore,
        currentProfileMapper: CurrentProfileMapper,
    ): GetCurrentProfile {
        return GetCurrentProfileImpl(
            getCachedCurrentProfile = getCachedCurrentProfile,
            getCachedProfile = getCachedProfile,
            updateCurrentProfileCache = updateCurrentProfileCache,
            appPreference = appPreference,
            currentProfileMapper = currentProfileMapper,
        )
    }

    fun provideObserveCurrentProfile(
        dataLocker: DataLocker,
        repository: CurrentProfileRepository,
    ): ObserveCurrentProfile {
        return ObserveCurrentProfileImpl(
            repository = repository,
            dataLocker = dataLocker,
        )
    }

    /**
     * Takes the same inputs as provideGetCurrentProfile except the cached-read interactor.
     */
    fun provideReloadCurrentProfile(
        getCachedProfile: GetCachedProfile,
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        appPreference: SettingsStore,
        currentProfileMapper: CurrentProfileMapper,
    ): ReloadCurrentProfile {
        return ReloadCurrentProfileImpl(
            appPreference = appPreference,
            getCachedProfile = getCachedProfile,
            updateCurrentProfileCache = updateCurrentProfileCache,
            currentProfileMapper = currentProfileMapper,
        )
    }

    /**
     * Its result is itself a parameter of the get and reload factories, so it is built before
     * either of them.
     */
    fun provideUpdateCurrentProfileCache(
        dataLocker: DataLocker,
        repository: CurrentProfileRepository,
        currentProfileMapper: CurrentProfileMapper,
    ): UpdateCurrentProfileCache {
        return UpdateCurrentProfileCacheImpl(
            currentProfileMapper = currentProfileMapper,
            dataLocker = dataLocker,
            repository = repository,
        )
    }
}
