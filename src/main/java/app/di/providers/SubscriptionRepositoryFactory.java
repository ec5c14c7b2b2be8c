package app.di.providers;

import app.filters.SubscriptionRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Builds the SubscriptionRepository through provideSubscriptionRepository of the module; the
 * factory holds only the module and the delegate provider.
 */
public final class SubscriptionRepositoryFactory implements dagger.internal.d_2<SubscriptionRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private SubscriptionRepositoryFactory(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        this.module = teldeRaSettingsModule;
        this.delegateProvider = delegateProvider;
    }

    public static SubscriptionRepositoryFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new SubscriptionRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Static, so a caller holding both arguments can skip the provider.
     */
    public static SubscriptionRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideSubscriptionRepository(repositoryDelegate));
    }

    @Override
    public SubscriptionRepository get() {
        // The delegate comes from its provider on every call; this factory keeps no instance.
        return provide(this.module, this.delegateProvider.get());
    }
}
