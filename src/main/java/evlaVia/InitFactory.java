/*
 * Supplies the EvlaVia init use case. It reads the data locker, repository and resource providers
 * and passes their values to the module's provideInitUseCase. Each get repeats all three reads and
 * asks the module for a new use case. The root component wraps this factory in DoubleCheck to keep
 * a single instance.
 */
package evlaVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.InitEvlaVia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import evlaViaData.EvlaViaRepository;
import app.resources.ResourceProvider;

public final class InitFactory implements Factory<InitEvlaVia> {
    private final EvlaViaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EvlaViaRepository> repositoryProvider;

    private final Provider<ResourceProvider> uiFacadeProvider;

    private InitFactory(EvlaViaModule module, Provider<DataLocker> dataLockerProvider,
            Provider<EvlaViaRepository> repositoryProvider,
            Provider<ResourceProvider> uiFacadeProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.uiFacadeProvider = uiFacadeProvider;
    }

    @Override
    public InitEvlaVia get() {
        // The three providers are resolved in order before the module is called. An exception from
        // any of them aborts the build.
        return provideInit(module, dataLockerProvider.get(), repositoryProvider.get(),
                uiFacadeProvider.get());
    }

    public static InitFactory create(EvlaViaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaViaRepository> repositoryProvider,
            Provider<ResourceProvider> uiFacadeProvider) {
        return new InitFactory(module, dataLockerProvider, repositoryProvider, uiFacadeProvider);
    }

    /**
     * A null result from the module raises NullPointerException instead of reaching the caller.
     */
    public static InitEvlaVia provideInit(EvlaViaModule instance,
            DataLocker dataLocker, EvlaViaRepository repository, ResourceProvider uiFacade) {
        return Preconditions.checkNotNullFromProvides(instance.provideInitUseCase(dataLocker, repository, uiFacade));
    }
}
