/*
 * Produces a GetTextAreaValue on demand: get() reads a DataLocker and an IxsaRaRepository from
 * their providers and passes them to the module's provideGetTextAreaValue. It does this through a
 * static proxy method, which callers that already hold both instances can also call directly.
 * SaveDateRangeWithPeriodFactory and StepReducerFactory take the same two dependency types.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetTextAreaValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetTextAreaValue through IxsaRaStepModule.provideGetTextAreaValue. It holds providers rather
 * than instances, so dependencies are resolved only when get() runs.
 */
public final class GetTextAreaValueFactory implements Factory<GetTextAreaValue> {
    private final IxsaRaStepModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<IxsaRaRepository> dataProvider;

    private GetTextAreaValueFactory(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.dataProvider = dataProvider;
    }

    public static GetTextAreaValueFactory create(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataProvider) {
        return new GetTextAreaValueFactory(module, lockerProvider, dataProvider);
    }

    /**
     * Rejects a null result from the module method: checkNotNullFromProvides throws
     * NullPointerException instead of handing null to the injection site.
     */
    public static GetTextAreaValue proxyGetTextAreaValue(IxsaRaStepModule module, DataLocker dataLocker, IxsaRaRepository ixsaRaRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetTextAreaValue(dataLocker, ixsaRaRepository));
    }

    @Override
    public GetTextAreaValue get() {
        return proxyGetTextAreaValue(this.module, this.lockerProvider.get(), this.dataProvider.get());
    }
}
