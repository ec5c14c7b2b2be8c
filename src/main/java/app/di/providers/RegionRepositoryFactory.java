package app.di.providers;

import app.filters.RegionRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Returns the RegionRepository that provideMetroRepository builds; the module instance is fixed
 * when the factory is created.
 */
public final class RegionRepositoryFactory implements dagger.internal.d_2<RegionRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private RegionRepositoryFactory(TeldeRaSettingsModule module, j_2<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static RegionRepositoryFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new RegionRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Static entry point that skips the provider lookup when a delegate is already at hand.
     */
    public static RegionRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideMetroRepository(repositoryDelegate));
    }

    @Override
    public RegionRepository get() {
        // The delegate is fetched before the module method runs, on every get().
        return provide(this.module, this.delegateProvider.get());
    }
}
