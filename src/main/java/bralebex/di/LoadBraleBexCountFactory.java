/*
 * Supplies LoadBraleBexCount, the one interactor in this graph that also needs the review summary
 * source. get fetches the locker, the cached repository and the summary source, in that order, and
 * passes them to the module's provideLoadBraleBexCount. In the component, the summary source is an
 * adapter that asks the AppComponent each time, while this factory's output is cached by
 * DoubleCheck. So the summary source is fetched once per component.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBexCount;

/**
 * Builds LoadBraleBexCount from the locker, the repository and the review summary source.
 * Every get builds a new instance.
 */
public final class LoadBraleBexCountFactory implements dagger.internal.Factory<LoadBraleBexCount> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    /**
     * Holds GetUserReviewsSummary from the network interactors package, not a feature-local type.
     */
    private final dagger.internal.Provider<GetUserReviewsSummary> summaryProvider;

    private LoadBraleBexCountFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<GetUserReviewsSummary> summaryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.summaryProvider = summaryProvider;
    }

    @Override
    public LoadBraleBexCount get() {
        // The argument order here must match provideLoadBraleBexCount's parameters; all three are
        // typed differently, so a mismatch fails to compile.
        return provideLoadBraleBexCount(module, dataLockerProvider.get(), repositoryProvider.get(),
                summaryProvider.get());
    }

    public static LoadBraleBexCountFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider,
            dagger.internal.Provider<GetUserReviewsSummary> summaryProvider) {
        return new LoadBraleBexCountFactory(module, dataLockerProvider, repositoryProvider, summaryProvider);
    }

    public static LoadBraleBexCount provideLoadBraleBexCount(BraleBexModule instance,
            DataLocker dataLocker, BraleBexCacheRepository repository, GetUserReviewsSummary summary) {
        return dagger.internal.Preconditions
                .checkNotNullFromProvides(instance.provideLoadBraleBexCount(dataLocker, repository, summary));
    }
}
