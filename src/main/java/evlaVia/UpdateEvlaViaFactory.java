/*
 * Lets Dagger create UpdateEvlaVia on demand. Generated components either hold the factory built
 * by create() and call get(), or call the static provide method with values they already have.
 * get() asks both providers again on each call, locker first and repository second, and keeps no
 * result.
 */
package evlaVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia;
import evlaViaData.EvlaViaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for UpdateEvlaVia, built by the module's provideUpdateUseCase from a
 * DataLocker and the repository.
 */
public final class UpdateEvlaViaFactory implements Factory<UpdateEvlaVia> {
    private final EvlaViaModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<EvlaViaRepository> repositoryProvider;

    private UpdateEvlaViaFactory(EvlaViaModule module, Provider<DataLocker> lockerProvider, Provider<EvlaViaRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateEvlaViaFactory create(EvlaViaModule module, Provider<DataLocker> lockerProvider, Provider<EvlaViaRepository> repositoryProvider) {
        return new UpdateEvlaViaFactory(module, lockerProvider, repositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideUpdateUseCase returns null,
     * so callers never receive a null use case.
     */
    public static UpdateEvlaVia provideUpdateEvlaVia(EvlaViaModule module, DataLocker locker, EvlaViaRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateUseCase(locker, repository));
    }

    /**
     * Each call fetches a fresh locker and repository and goes back to the module, so nothing here
     * reuses an earlier UpdateEvlaVia.
     */
    @Override
    public UpdateEvlaVia get() {
        return provideUpdateEvlaVia(module, this.lockerProvider.get(), this.repositoryProvider.get());
    }
}
