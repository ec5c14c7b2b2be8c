/*
 * Supplies InitBraleBex from the data locker and cache repository through the module's
 * provideInitBraleBex. The component builds one through create, wraps it in DoubleCheck and
 * injects the result into the view model's init interactor field.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.braleBexImpl.main.interactors.InitBraleBex;

/**
 * Builds a new InitBraleBex on each get. It is kept to one per component only when the
 * caller caches the factory.
 */
public final class InitBraleBexFactory implements dagger.internal.Factory<InitBraleBex> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    private InitBraleBexFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InitBraleBex get() {
        // Both providers are read on every call; because the repository provider is cached, each
        // call still sees one shared repository.
        return provideInitBraleBex(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static InitBraleBexFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        return new InitBraleBexFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Static so the module can be called without a factory instance; get delegates here.
     */
    public static InitBraleBex provideInitBraleBex(BraleBexModule instance, DataLocker dataLocker,
            BraleBexCacheRepository repository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitBraleBex(dataLocker, repository));
    }
}
