/*
 * Supplies LoadBraleBex from the user review list source, the data locker and the shared cache
 * repository through the module's provideLoadBraleBex. The component creates it once via create,
 * caches its output with DoubleCheck and injects that into the view model's reviews-loading field.
 * The reviews source is an app-level adapter that reads the AppComponent on each get, so it is
 * fetched only when this factory's get runs.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.reviews.GetUserReviews;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBex;

/**
 * Builds LoadBraleBex. Unlike the other factories here, the reviews source comes before the
 * locker and repository, matching the module method's parameter order.
 */
public final class LoadBraleBexFactory implements dagger.internal.Factory<LoadBraleBex> {
    private final BraleBexModule module;

    /**
     * Held as a provider rather than a value, so the review source is resolved only when get runs.
     */
    private final dagger.internal.Provider<GetUserReviews> reviewsProvider;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    private LoadBraleBexFactory(BraleBexModule module,
            dagger.internal.Provider<GetUserReviews> reviewsProvider,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        this.module = module;
        this.reviewsProvider = reviewsProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadBraleBex get() {
        // If an app-level adapter gets null from the AppComponent, it throws here before the
        // module method runs.
        return provideLoadBraleBex(module, reviewsProvider.get(), dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static LoadBraleBexFactory create(BraleBexModule module,
            dagger.internal.Provider<GetUserReviews> reviewsProvider,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        return new LoadBraleBexFactory(module, reviewsProvider, dataLockerProvider, repositoryProvider);
    }

    public static LoadBraleBex provideLoadBraleBex(BraleBexModule instance, GetUserReviews reviews,
            DataLocker dataLocker, BraleBexCacheRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadBraleBex(reviews, dataLocker, repository));
    }
}
