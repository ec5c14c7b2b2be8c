/*
 * Builds the UpdateTariff interactor from a DataLocker, a BindCardDataRepository and the two
 * updater interactors, passed in that order to the module's provideUpdateTariff. By type, its
 * inputs are the products of TariffsRepositoryFactory, UpdateGarvaZaFactory and
 * UpdateLimitedTariffFactory. When those factories are the providers, resolving one UpdateTariff
 * also reaches down to their repository and gateway providers.
 */
package tariffs.di;

import app.tariffs.cache.BindCardDataRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.interactor.UpdateLimitedTariff;
import com.zalmefen.tariffsImpl.interactor.UpdateGarvaZa;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateTariff from a locker, BindCardDataRepository and both tariff updaters. Each get()
 * obtains an UpdateGarvaZa and an UpdateLimitedTariff, whichever one is later used.
 */
public final class UpdateTariffFactory implements Factory<UpdateTariff> {
    private final TariffsModule component;

    private final Provider<DataLocker> lockerProvider;
    private final Provider<BindCardDataRepository> repositoryProvider;
    /**
     * Holds the UpdateGarvaZa provider; it fills the third argument of the module call, before the
     * limited-tariff updater.
     */
    private final Provider<UpdateGarvaZa> unlimProvider;
    private final Provider<UpdateLimitedTariff> limitedProvider;

    private UpdateTariffFactory(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<BindCardDataRepository> repositoryProvider,
            final Provider<UpdateGarvaZa> unlimProvider,
            final Provider<UpdateLimitedTariff> limitedProvider) {
        this.component = component;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.unlimProvider = unlimProvider;
        this.limitedProvider = limitedProvider;
    }

    public static UpdateTariffFactory create(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<BindCardDataRepository> repositoryProvider,
            final Provider<UpdateGarvaZa> unlimProvider,
            final Provider<UpdateLimitedTariff> limitedProvider) {
        return new UpdateTariffFactory(component, lockerProvider, repositoryProvider, unlimProvider, limitedProvider);
    }

    /**
     * The GarvaZa updater comes before the limited-tariff updater here and in provideUpdateTariff;
     * the two types differ, so swapping them would not compile. A null result throws from
     * checkNotNullFromProvides.
     */
    public static UpdateTariff provideUpdateTariff(final TariffsModule component,
            final DataLocker locker, final BindCardDataRepository repository,
            final UpdateGarvaZa garvaZa,
            final UpdateLimitedTariff limitedTariff) {
        return Preconditions.checkNotNullFromProvides(component.provideUpdateTariff(locker, repository, garvaZa, limitedTariff));
    }

    @Override
    public UpdateTariff get() {
        // Providers are queried left to right. With the updater factories as providers, this
        // single call builds both updaters and their inputs afresh.
        return provideUpdateTariff(component, lockerProvider.get(), repositoryProvider.get(), unlimProvider.get(), limitedProvider.get());
    }
}
