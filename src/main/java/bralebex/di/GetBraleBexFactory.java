/*
 * Supplies GetBraleBex by passing the data locker and the shared cache repository to the module's
 * provideGetBraleBex. get reads both providers at call time, so the repository it receives is
 * whatever the component's cached provider returns.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.braleBexImpl.main.interactors.GetBraleBex;

/**
 * Builds a new GetBraleBex on every get. The component wraps this factory in DoubleCheck to
 * keep one per component.
 */
public final class GetBraleBexFactory implements dagger.internal.Factory<GetBraleBex> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    private GetBraleBexFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetBraleBex get() {
        // Argument order follows the module method: locker first, then repository.
        return provideGetBraleBex(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    /**
     * The component builds this factory only through create, because the constructor is private.
     */
    public static GetBraleBexFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        return new GetBraleBexFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetBraleBex provideGetBraleBex(BraleBexModule instance, DataLocker dataLocker,
            BraleBexCacheRepository repository) {
        // A null from the module throws NullPointerException here instead of being handed to the
        // view model.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetBraleBex(dataLocker, repository));
    }
}
