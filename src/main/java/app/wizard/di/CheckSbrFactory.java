/*
 * Produces CheckSbr objects for a Dagger graph by handing a DataLocker and an IxsaRaRepository to
 * the step module's provideCheckSbr method. create stores the module and both providers without
 * resolving them. Each get() call resolves the providers and passes the values to newInstance,
 * which makes the module call and checks the result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.CheckSbr;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckSbrFactory implements Factory<CheckSbr> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    private CheckSbrFactory(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public CheckSbr get() {
        // Both providers are resolved again on every call, dataLockerProvider first. Whether two
        // CheckSbr objects share a DataLocker or repository therefore depends on how those
        // providers are scoped.
        return newInstance(module, dataLockerProvider.get(), dataSourceProvider.get());
    }

    public static CheckSbrFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        return new CheckSbrFactory(module, dataLockerProvider, dataSourceProvider);
    }

    public static CheckSbr newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource) {
        // checkNotNullFromProvides throws a NullPointerException if provideCheckSbr returns null,
        // so get() never hands a null CheckSbr to its caller.
        return Preconditions.checkNotNullFromProvides(instance.provideCheckSbr(dataLocker, dataSource));
    }
}
