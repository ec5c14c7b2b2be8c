package app.di.providers;

import app.filters.ItemRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Supplies the ItemRepository built by provideMetroSubscriptionsRepository; the module instance
 * never changes after creation.
 */
public final class ItemRepositoryFactory implements dagger.internal.d_2<ItemRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private ItemRepositoryFactory(TeldeRaSettingsModule module, j_2<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static ItemRepositoryFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new ItemRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Static entry point for callers that already have a delegate.
     */
    public static ItemRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideMetroSubscriptionsRepository(repositoryDelegate));
    }

    @Override
    public ItemRepository get() {
        // A delegate is requested from its provider on every call.
        return provide(this.module, this.delegateProvider.get());
    }
}
