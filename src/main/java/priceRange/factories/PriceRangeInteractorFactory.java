/*
 * Supplies a PriceRangeInteractor: each get() draws a DataLocker, RangesRepository, RangesLoader
 * and StringSettings from the four providers, in that order, and hands them to provideInteractor.
 * That method returns PriceRangeModule.createInteractor's result, or throws through
 * checkNotNullFromProvides on null. The RangesLoader and RangesRepository are the types that
 * PriceRangeGroupsFactory and PriceRangeRepositoryFactory produce.
 */
package priceRange.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.priceRange.interactors.PriceRangeInteractor;

import app.prefs.StringSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ranges.RangesLoader;
import ranges.RangesRepository;

public final class PriceRangeInteractorFactory implements Factory<PriceRangeInteractor> {
    private final Provider<DataLocker> lockerProvider;
    private final Provider<RangesRepository> repositoryProvider;
    private final Provider<RangesLoader> groupsProvider;
    private final Provider<StringSettings> settingsProvider;

    private PriceRangeInteractorFactory(
            Provider<DataLocker> lockerProvider,
            Provider<RangesRepository> repositoryProvider,
            Provider<RangesLoader> groupsProvider,
            Provider<StringSettings> settingsProvider
    ) {
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.groupsProvider = groupsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PriceRangeInteractorFactory create(
            Provider<DataLocker> locker,
            Provider<RangesRepository> repository,
            Provider<RangesLoader> groups,
            Provider<StringSettings> settings
    ) {
        return new PriceRangeInteractorFactory(locker, repository, groups, settings);
    }

    /**
     * Usable without a factory instance when all four values are already resolved; the arguments
     * reach createInteractor in the same order they arrive here.
     */
    public static PriceRangeInteractor provideInteractor(
            DataLocker locker,
            RangesRepository repository,
            RangesLoader groups,
            StringSettings settings
    ) {
        return Preconditions.checkNotNullFromProvides(PriceRangeModule.createInteractor(locker, repository, groups, settings));
    }

    @Override
    public PriceRangeInteractor get() {
        // Every call resolves all four providers again; no interactor is kept between calls.
        return provideInteractor(
                lockerProvider.get(),
                repositoryProvider.get(),
                groupsProvider.get(),
                settingsProvider.get()
        );
    }
}
