/*
 * Supplies a SavedRegionRepository through the settings module's provideSubscriptionDataSource,
 * which takes a RepositoryDelegate. get() resolves the delegate from its provider first, then
 * calls the module, so a failure inside the delegate provider surfaces before the module is
 * reached; nothing is cached between calls.
 */
package app.di.providers;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionDataSourceFactory implements dagger.internal.Factory<SavedRegionRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private SubscriptionDataSourceFactory(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        this.module = teldeRaSettingsModule;
        this.delegateProvider = delegateProvider;
    }

    public static SubscriptionDataSourceFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new SubscriptionDataSourceFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static SavedRegionRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException thrown
        // out of get().
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideSubscriptionDataSource(repositoryDelegate));
    }

    @Override
    public SavedRegionRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
