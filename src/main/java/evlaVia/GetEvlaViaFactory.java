/*
 * Lets Dagger create GetEvlaVia on demand. Generated components either hold the factory built by
 * create() and call get(), or call the static provide method with values they already have. get()
 * asks both providers again on each call, locker first and repository second, and keeps no result.
 */
package evlaVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia;
import evlaViaData.EvlaViaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for GetEvlaVia, built by the module's provideGetUseCase from a
 * DataLocker and the repository.
 */
public final class GetEvlaViaFactory implements Factory<GetEvlaVia> {
    private final EvlaViaModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<EvlaViaRepository> repositoryProvider;

    private GetEvlaViaFactory(EvlaViaModule module, Provider<DataLocker> lockerProvider, Provider<EvlaViaRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetEvlaViaFactory create(EvlaViaModule module, Provider<DataLocker> lockerProvider, Provider<EvlaViaRepository> repositoryProvider) {
        return new GetEvlaViaFactory(module, lockerProvider, repositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideGetUseCase returns null, so
     * callers never receive a null use case.
     */
    public static GetEvlaVia provideGetEvlaVia(EvlaViaModule module, DataLocker locker, EvlaViaRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetUseCase(locker, repository));
    }

    /**
     * Each call fetches a fresh locker and repository and goes back to the module, so nothing here
     * reuses an earlier GetEvlaVia.
     */
    @Override
    public GetEvlaVia get() {
        return provideGetEvlaVia(module, this.lockerProvider.get(), this.repositoryProvider.get());
    }
}
