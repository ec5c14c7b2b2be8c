/*
 * Supplies a SubscriptionRepository by calling the settings module's provideSubscriptionRepository
 * with a RepositoryDelegate. get() takes a delegate from the provider and forwards both it and the
 * stored module to the static provide on each call, creating a new result whenever the module
 * does.
 */
package app.di.providers;

import app.filters.SubscriptionRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionRepositoryFactory implements dagger.internal.Factory<SubscriptionRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private SubscriptionRepositoryFactory(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        this.module = teldeRaSettingsModule;
        this.delegateProvider = delegateProvider;
    }

    public static SubscriptionRepositoryFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new SubscriptionRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static SubscriptionRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // A null from provideSubscriptionRepository is turned into a NullPointerException by
        // checkNotNullFromProvides, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideSubscriptionRepository(repositoryDelegate));
    }

    @Override
    public SubscriptionRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
