/*
 * Produces SetPrice objects for a Dagger graph through the step module's provideSetPrice method,
 * which receives a DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository. create stores
 * the module and the three providers unresolved. Each get() resolves them and delegates to
 * newInstance, which calls the module and rejects a null result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetPriceFactory implements Factory<SetPrice> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    /**
     * Supplies the IxsaRaErrorsRepository that goes last in the module call, after the
     * IxsaRaRepository from dataSourceProvider.
     */
    private final Provider<IxsaRaErrorsRepository> dataSourceAltProvider;

    private SetPriceFactory(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataSourceAltProvider = dataSourceAltProvider;
    }

    @Override
    public SetPrice get() {
        // Java evaluates these arguments left to right: dataLocker, then dataSource, then
        // dataSourceAlt, all on every call. A provider that throws leaves the later ones
        // unresolved and builds no SetPrice.
        return newInstance(
                module,
                dataLockerProvider.get(),
                dataSourceProvider.get(),
                dataSourceAltProvider.get());
    }

    public static SetPriceFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider,
            Provider<IxsaRaErrorsRepository> dataSourceAltProvider) {
        // Since the three providers have different type arguments, an argument in the wrong
        // position fails to compile rather than silently mixing up repositories.
        return new SetPriceFactory(module, dataLockerProvider, dataSourceProvider, dataSourceAltProvider);
    }

    public static SetPrice newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource,
            IxsaRaErrorsRepository dataSourceAlt) {
        // checkNotNullFromProvides throws a NullPointerException when provideSetPrice returns
        // null, so callers of get() and newInstance never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideSetPrice(dataLocker, dataSource, dataSourceAlt));
    }
}
