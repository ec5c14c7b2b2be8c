/*
 * Builds the feature-level ChangeReviewVisibility interactor imported from braleBexImpl, which
 * wraps the network-level interactor of the same simple name together with the locker and cache
 * repository. The network type is written out in full throughout so the two names never clash;
 * swapping the import would silently change which type this factory produces. In the component,
 * this factory's output fills profileVisibilityProvider.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.braleBexImpl.main.interactors.ChangeReviewVisibility;

public final class ChangeReviewVisibilityFactory implements dagger.internal.Factory<ChangeReviewVisibility> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    /**
     * Source of the network interactor; in the component it reads the AppComponent's
     * changeReviewVisibility method on each get.
     */
    private final dagger.internal.Provider<com.zalmefen.network.interactors.reviews.ChangeReviewVisibility> visibilityProvider;

    private ChangeReviewVisibilityFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<com.zalmefen.network.interactors.reviews.ChangeReviewVisibility> visibilityProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.visibilityProvider = visibilityProvider;
    }

    @Override
    public ChangeReviewVisibility get() {
        // Each call builds a fresh interactor from the current provider values; the three
        // arguments follow the module method's parameter order.
        return provideChangeReviewVisibility(module, dataLockerProvider.get(), repositoryProvider.get(),
                visibilityProvider.get());
    }

    public static ChangeReviewVisibilityFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<com.zalmefen.network.interactors.reviews.ChangeReviewVisibility> visibilityProvider) {
        return new ChangeReviewVisibilityFactory(module, dataLockerProvider, repositoryProvider, visibilityProvider);
    }

    public static ChangeReviewVisibility provideChangeReviewVisibility(BraleBexModule instance,
            DataLocker dataLocker, BraleBexCacheRepository repository,
            com.zalmefen.network.interactors.reviews.ChangeReviewVisibility visibility) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideChangeReviewVisibility(dataLocker, repository, visibility));
    }
}
