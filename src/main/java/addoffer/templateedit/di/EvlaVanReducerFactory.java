/*
 * Provides EvlaVanReducer by passing a DataLocker and an EvlaVanRepository to
 * module.provideReducer. Both providers are only stored at construction and are resolved, data
 * locker first, on each get() call.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer;
import com.zalmefen.data.repositories.DataLocker;
import evlaVan.EvlaVanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EvlaVanReducer from the module. The controller and the view-model factory
 * both take a reducer, so scoping decides whether they see the same one.
 */
public final class EvlaVanReducerFactory implements Factory<EvlaVanReducer> {
    private final EvlaVanModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EvlaVanRepository> templateRepositoryProvider;

    /**
     * Private so that create is the only way in; nothing is resolved or null-checked here.
     */
    private EvlaVanReducerFactory(
            EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    public static EvlaVanReducerFactory create(EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        return new EvlaVanReducerFactory(module, dataLockerProvider, templateRepositoryProvider);
    }

    /**
     * Forwards the two resolved values by position to the module and turns a null reducer into a
     * NullPointerException through checkNotNullFromProvides.
     */
    public static EvlaVanReducer provideEvlaVanReducer(
            EvlaVanModule module, DataLocker dataLocker,
            EvlaVanRepository templateRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, templateRepository));
    }

    @Override
    public EvlaVanReducer get() {
        // Nothing is cached here: two get() calls make two module calls, and each reuses only what
        // the two providers themselves cache.
        return provideEvlaVanReducer(module, dataLockerProvider.get(), templateRepositoryProvider.get());
    }
}
