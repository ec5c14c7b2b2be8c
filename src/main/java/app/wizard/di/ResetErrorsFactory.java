/*
 * Produces a ResetErrors by passing a DataLocker and an IxsaRaErrorsRepository to
 * IxsaRaStepModule.provideResetErrors; get() resolves both providers and delegates to the static
 * proxy, which makes the module call.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.ResetErrors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResetErrorsFactory implements Factory<ResetErrors> {
    private final IxsaRaStepModule module;
    private final Provider<DataLocker> lockerProvider;
    /**
     * Named storeProvider, as in SaveDateRangeWithPeriodFactory and StepReducerFactory, where the
     * same name also supplies the errors repository rather than IxsaRaRepository.
     */
    private final Provider<IxsaRaErrorsRepository> storeProvider;

    private ResetErrorsFactory(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.storeProvider = storeProvider;
    }

    public static ResetErrorsFactory create(IxsaRaStepModule module, Provider<DataLocker> lockerProvider, Provider<IxsaRaErrorsRepository> storeProvider) {
        return new ResetErrorsFactory(module, lockerProvider, storeProvider);
    }

    public static ResetErrors proxyProvideResetErrors(IxsaRaStepModule module, DataLocker dataLocker, IxsaRaErrorsRepository ixsaRaErrorsRepository) {
        // checkNotNullFromProvides turns a null from provideResetErrors into a
        // NullPointerException at injection time.
        return Preconditions.checkNotNullFromProvides(module.provideResetErrors(dataLocker, ixsaRaErrorsRepository));
    }

    @Override
    public ResetErrors get() {
        // storeProvider yields the IxsaRaErrorsRepository. Both providers are read
        // anew on each call, and the module method builds the result every time.
        return proxyProvideResetErrors(this.module, this.lockerProvider.get(), this.storeProvider.get());
    }
}
