package app.di.providers;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Supplies the SavedRegionRepository built by provideSubscriptionDataSource from a
 * RepositoryDelegate; nothing here caches the result.
 */
public final class SubscriptionDataSourceFactory implements dagger.internal.d_2<SavedRegionRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private SubscriptionDataSourceFactory(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        this.module = teldeRaSettingsModule;
        this.delegateProvider = delegateProvider;
    }

    public static SubscriptionDataSourceFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new SubscriptionDataSourceFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Usable without a factory instance when the caller already has the delegate.
     */
    public static SavedRegionRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideSubscriptionDataSource(repositoryDelegate));
    }

    @Override
    public SavedRegionRepository get() {
        // Each call asks delegateProvider for a delegate and then asks the module for a new
        // result.
        return provide(this.module, this.delegateProvider.get());
    }
}
