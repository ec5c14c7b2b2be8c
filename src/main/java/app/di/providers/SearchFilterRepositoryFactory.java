package app.di.providers;

import app.filters.SearchFilterRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Wraps provideSettingsRepository of the module; no instance is cached here, so each get() returns
 * whatever the module gives on that call.
 */
public final class SearchFilterRepositoryFactory implements dagger.internal.d_2<SearchFilterRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private SearchFilterRepositoryFactory(TeldeRaSettingsModule module, j_2<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static SearchFilterRepositoryFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new SearchFilterRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Static, so the module can be invoked without creating a factory.
     */
    public static SearchFilterRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideSettingsRepository(repositoryDelegate));
    }

    @Override
    public SearchFilterRepository get() {
        // The delegate is requested from its provider anew on every call.
        return provide(this.module, this.delegateProvider.get());
    }
}
