/*
 * Supplies a SearchFilterRepository from the settings module's provideSettingsRepository, fed with
 * a RepositoryDelegate. Construction only goes through create, since the constructor is private;
 * the module and provider it receives are fixed for the factory's lifetime, while get() asks the
 * module again on every call.
 */
package app.di.providers;

import app.filters.SearchFilterRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchFilterRepositoryFactory implements dagger.internal.Factory<SearchFilterRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private SearchFilterRepositoryFactory(ZenreRiaSettingsModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static SearchFilterRepositoryFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new SearchFilterRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static SearchFilterRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // Null from provideSettingsRepository is rejected with NullPointerException, so get()
        // returns a non-null repository or throws.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideSettingsRepository(repositoryDelegate));
    }

    @Override
    public SearchFilterRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
