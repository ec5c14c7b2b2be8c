/*
 * Produces RemoveImageFromStorage objects for a Dagger graph through the step module's
 * provideRemoveImageFromStorage method, which takes a DataLocker and an IxsaRaRepository. create
 * keeps the module and both providers without resolving them. Each get() resolves the providers
 * and calls newInstance, which makes the module call and rejects a null result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageFromStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoveImageFromStorageFactory implements Factory<RemoveImageFromStorage> {
    private final IxsaRaStepModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> dataSourceProvider;

    /**
     * Private, so create is the only way to build this factory. Nothing is checked here, so a null
     * provider or module fails only once get() runs.
     */
    private RemoveImageFromStorageFactory(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public RemoveImageFromStorage get() {
        // Resolves dataLockerProvider before dataSourceProvider on every call. No object is reused
        // between calls unless the providers themselves return the same one.
        return newInstance(module, dataLockerProvider.get(), dataSourceProvider.get());
    }

    public static RemoveImageFromStorageFactory create(
            IxsaRaStepModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> dataSourceProvider) {
        return new RemoveImageFromStorageFactory(module, dataLockerProvider, dataSourceProvider);
    }

    public static RemoveImageFromStorage newInstance(
            IxsaRaStepModule instance,
            DataLocker dataLocker,
            IxsaRaRepository dataSource) {
        // A null result from the module becomes a NullPointerException from
        // checkNotNullFromProvides instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoveImageFromStorage(dataLocker, dataSource));
    }
}
