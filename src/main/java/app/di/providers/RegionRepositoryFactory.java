/*
 * Supplies a RegionRepository by passing a RepositoryDelegate to the settings module's
 * provideMetroRepository. The static provide can be called directly with concrete arguments; get()
 * feeds it the module given to create and a fresh delegate from the provider on every call.
 */
package app.di.providers;

import app.filters.RegionRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegionRepositoryFactory implements dagger.internal.Factory<RegionRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private RegionRepositoryFactory(ZenreRiaSettingsModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static RegionRepositoryFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new RegionRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static RegionRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // Wrapping in checkNotNullFromProvides means a module that returns null fails at this
        // point with NullPointerException.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideMetroRepository(repositoryDelegate));
    }

    @Override
    public RegionRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
