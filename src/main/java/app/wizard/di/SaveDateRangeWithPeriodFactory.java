/*
 * Produces a SaveInfoAboutDateRangeWithPeriod from a DataLocker, the IxsaRaRepository and the
 * IxsaRaErrorsRepository via IxsaRaStepModule.provideSaveInfoAboutDateRangeWithPeriod. It needs
 * the same repository as GetTextAreaValueFactory and the same errors repository as
 * ResetErrorsFactory. create stores the three providers, and each get() resolves all of them and
 * calls the static proxy.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SaveDateRangeWithPeriodFactory implements Factory<SaveInfoAboutDateRangeWithPeriod> {
    private final IxsaRaStepModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<IxsaRaRepository> dataProvider;
    private final Provider<IxsaRaErrorsRepository> storeProvider;

    /**
     * dataProvider is the IxsaRaRepository and storeProvider is the errors repository.
     * Their distinct types mean a swap fails to compile rather than passing silently.
     */
    private SaveDateRangeWithPeriodFactory(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
    }

    public static SaveDateRangeWithPeriodFactory create(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        return new SaveDateRangeWithPeriodFactory(module, lockerProvider, dataProvider, storeProvider);
    }

    public static SaveInfoAboutDateRangeWithPeriod proxyProvideSaveInfoAboutDateRangeWithPeriod(IxsaRaStepModule module, DataLocker dataLocker, IxsaRaRepository ixsaRaRepository, IxsaRaErrorsRepository ixsaRaErrorsRepository) {
        // Arguments reach the module in locker, data, errors order; checkNotNullFromProvides
        // throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSaveInfoAboutDateRangeWithPeriod(dataLocker, ixsaRaRepository, ixsaRaErrorsRepository));
    }

    @Override
    public SaveInfoAboutDateRangeWithPeriod get() {
        // Each call resolves all three providers anew and this factory caches none of the results,
        // so whether instances are shared depends on how those providers and the module are
        // scoped.
        return proxyProvideSaveInfoAboutDateRangeWithPeriod(this.module, this.lockerProvider.get(), this.dataProvider.get(), this.storeProvider.get());
    }
}
