/*
 * Supplies an ItemRepository built by the settings module's provideMetroSubscriptionsRepository
 * from a RepositoryDelegate. Each get() asks the delegate provider for a delegate and calls the
 * module again, so this class keeps no instance between calls.
 */
package app.di.providers;

import app.filters.ItemRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemRepositoryFactory implements dagger.internal.Factory<ItemRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private ItemRepositoryFactory(ZenreRiaSettingsModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static ItemRepositoryFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new ItemRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static ItemRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // A null result from the module method becomes a NullPointerException here rather than a
        // null repository handed onward.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideMetroSubscriptionsRepository(repositoryDelegate));
    }

    @Override
    public ItemRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
