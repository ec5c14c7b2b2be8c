/*
 * Supplies ReloadCurrentProfile by combining four dependencies: a GetCachedProfile passed as the
 * server argument, an UpdateCurrentProfileCache, a SettingsStore and a CurrentProfileMapper. The
 * SettingsStore comes through the field named profileSourceProvider and the mapper through
 * dataSourceProvider. create stores the four providers, and get resolves each one and forwards
 * them through the static provide to CurrentProfileModule.provideReloadCurrentProfile.
 */
package app.currentprofile.di;

import app.prefs.SettingsStore;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import profileinteractors.ReloadCurrentProfile;
import profileinteractors.UpdateCurrentProfileCache;
import profilemapper.CurrentProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileInteractorFactory implements Factory<ReloadCurrentProfile> {
    private final Provider<GetCachedProfile> profileProvider;
    /**
     * Holds a provider of the type that CacheRepositoryFactory builds.
     */
    private final Provider<UpdateCurrentProfileCache> cacheRepositoryProvider;
    private final Provider<SettingsStore> profileSourceProvider;
    private final Provider<CurrentProfileMapper> dataSourceProvider;

    private ProfileInteractorFactory(Provider<GetCachedProfile> profileProvider,
                                     Provider<UpdateCurrentProfileCache> cacheRepositoryProvider,
                                     Provider<SettingsStore> profileSourceProvider,
                                     Provider<CurrentProfileMapper> dataSourceProvider) {
        this.profileProvider = profileProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.profileSourceProvider = profileSourceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProfileInteractorFactory create(Provider<GetCachedProfile> profileProvider,
                                                  Provider<UpdateCurrentProfileCache> cacheRepositoryProvider,
                                                  Provider<SettingsStore> profileSourceProvider,
                                                  Provider<CurrentProfileMapper> dataSourceProvider) {
        return new ProfileInteractorFactory(profileProvider, cacheRepositoryProvider, profileSourceProvider, dataSourceProvider);
    }

    /**
     * Parameter order mirrors provideReloadCurrentProfile. Each parameter has a distinct type, so
     * a mismatched reorder fails to compile rather than silently swapping arguments.
     */
    public static ReloadCurrentProfile provide(GetCachedProfile server,
                                               UpdateCurrentProfileCache cache,
                                               SettingsStore settings,
                                               CurrentProfileMapper mapper) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideReloadCurrentProfile(server, cache, settings, mapper));
    }

    @Override
    public ReloadCurrentProfile get() {
        // Resolves the providers left to right in argument order, each one again on every call.
        return provide(profileProvider.get(),
                cacheRepositoryProvider.get(),
                profileSourceProvider.get(),
                dataSourceProvider.get());
    }
}
