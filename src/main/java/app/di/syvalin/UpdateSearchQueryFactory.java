/*
 * Produces UpdateSearchQuery by resolving a data locker and the metro repository and passing them
 * to the module's provideUpdateSearchQuery. The null check sits in the static method, so both
 * get() and direct callers get a NullPointerException rather than a null interactor. Nothing is
 * cached between calls.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UpdateSearchQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

public final class UpdateSearchQueryFactory implements Factory<UpdateSearchQuery> {

    private final SyvaLinModule module;

    /**
     * Resolved before the repository provider in get().
     */
    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<SyvaLinRepository> repositoryProvider;

    private UpdateSearchQueryFactory(SyvaLinModule module,
                                     Provider<DataLocker> dataLockerProvider,
                                     Provider<SyvaLinRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateSearchQuery get() {
        return provideUpdateSearchQuery(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    /**
     * No validation happens here, so a null provider would fail only once get() calls it.
     */
    public static UpdateSearchQueryFactory create(SyvaLinModule module,
                                                  Provider<DataLocker> dataLockerProvider,
                                                  Provider<SyvaLinRepository> repositoryProvider) {
        return new UpdateSearchQueryFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateSearchQuery provideUpdateSearchQuery(SyvaLinModule instance, DataLocker dataLocker, SyvaLinRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateSearchQuery(dataLocker, repository));
    }
}
