/*
 * Supplies UpdateBraleBex from the data locker and the shared cache repository through the
 * module's provideUpdateBraleBex. The component wraps it with DoubleCheck and sets the result on
 * the view model's update interactor field. Updates therefore go through the same repository that
 * the loaders and the reducer read.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.braleBexImpl.main.interactors.UpdateBraleBex;

/**
 * Builds a new UpdateBraleBex on each get. One per component only holds when the caller
 * caches the factory.
 */
public final class UpdateBraleBexFactory implements dagger.internal.Factory<UpdateBraleBex> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

    private UpdateBraleBexFactory(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateBraleBex get() {
        // Locker first, then repository, matching the module method.
        return provideUpdateBraleBex(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static UpdateBraleBexFactory create(BraleBexModule module,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider) {
        // The only way to get an instance, since the constructor is private.
        return new UpdateBraleBexFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateBraleBex provideUpdateBraleBex(BraleBexModule instance,
            DataLocker dataLocker, BraleBexCacheRepository repository) {
        // A null from the module becomes a NullPointerException rather than a null interactor.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateBraleBex(dataLocker, repository));
    }
}
