/*
 * Supplies GetCurrentProfile, which takes the most inputs of the interactors built in this
 * package. It takes a GetCachedCurrentProfile as local, a GetCachedProfile as server, an
 * UpdateCurrentProfileCache, a SettingsStore and a CurrentProfileMapper. get resolves all five
 * providers and passes them through provide to CurrentProfileModule.provideGetCurrentProfile.
 * Apart from the local input, its dependency list equals that of ProfileInteractorFactory.
 */
package app.currentprofile.di;

import app.prefs.SettingsStore;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import profileinteractors.GetCachedCurrentProfile;
import profileinteractors.GetCurrentProfile;
import profileinteractors.UpdateCurrentProfileCache;
import profilemapper.CurrentProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory<GetCurrentProfile> {
    /**
     * Supplies the GetCachedCurrentProfile type that LockedRepositoryFactory builds; it is passed
     * as the local argument.
     */
    private final Provider<GetCachedCurrentProfile> localRepositoryProvider;
    private final Provider<GetCachedProfile> profileProvider;
    private final Provider<UpdateCurrentProfileCache> cacheRepositoryProvider;
    /**
     * Despite its name, this field carries the SettingsStore, and dataSourceProvider below carries
     * the CurrentProfileMapper.
     */
    private final Provider<SettingsStore> profileSourceProvider;
    private final Provider<CurrentProfileMapper> dataSourceProvider;

    private ProfileRepositoryFactory(Provider<GetCachedCurrentProfile> localRepositoryProvider,
                                     Provider<GetCachedProfile> profileProvider,
                                     Provider<UpdateCurrentProfileCache> cacheRepositoryProvider,
                                     Provider<SettingsStore> profileSourceProvider,
                                     Provider<CurrentProfileMapper> dataSourceProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.profileProvider = profileProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.profileSourceProvider = profileSourceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProfileRepositoryFactory create(Provider<GetCachedCurrentProfile> localRepositoryProvider,
                                                 Provider<GetCachedProfile> profileProvider,
                                                 Provider<UpdateCurrentProfileCache> cacheRepositoryProvider,
                                                 Provider<SettingsStore> profileSourceProvider,
                                                 Provider<CurrentProfileMapper> dataSourceProvider) {
        return new ProfileRepositoryFactory(localRepositoryProvider, profileProvider, cacheRepositoryProvider, profileSourceProvider, dataSourceProvider);
    }

    /**
     * Argument order is local, server, cache, settings, mapper, matching provideGetCurrentProfile.
     * Each has its own type, so a swapped order would not compile.
     */
    public static GetCurrentProfile provide(GetCachedCurrentProfile local,
                                            GetCachedProfile server,
                                            UpdateCurrentProfileCache cache,
                                            SettingsStore settings,
                                            CurrentProfileMapper mapper) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideGetCurrentProfile(local, server, cache, settings, mapper));
    }

    @Override
    public GetCurrentProfile get() {
        // All five providers are queried on every call, in argument order; this factory keeps no
        // instance.
        return provide(localRepositoryProvider.get(),
                profileProvider.get(),
                cacheRepositoryProvider.get(),
                profileSourceProvider.get(),
                dataSourceProvider.get());
    }
}
