/*
 * Supplies ToggleCategory to Dagger. The static createToggleCategory hands a DataLocker and a
 * LimitedPacksRepository to LimitedCartModule.provideToggleCategory and rejects a null result,
 * while get() resolves both from the stored providers.
 */
package tariffs.limitedcart.di;

import app.tariffs.cache.LimitedPacksRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ToggleCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleCategoryFactory implements Factory<ToggleCategory> {
    private final LimitedCartModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Yields the LimitedPacksRepository passed to the module second as categoryRepository.
     */
    private final Provider<LimitedPacksRepository> categoryRepositoryProvider;

    private ToggleCategoryFactory(LimitedCartModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedPacksRepository> categoryRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static ToggleCategoryFactory create(
            LimitedCartModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<LimitedPacksRepository> categoryRepositoryProvider
    ) {
        return new ToggleCategoryFactory(module, dataLockerProvider, categoryRepositoryProvider);
    }

    public static ToggleCategory createToggleCategory(LimitedCartModule module,
                                                      DataLocker dataLocker,
                                                      LimitedPacksRepository categoryRepository) {
        // A null return from provideToggleCategory is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideToggleCategory(dataLocker, categoryRepository));
    }

    @Override
    public ToggleCategory get() {
        // Both providers are resolved anew on every call, DataLocker first, and the module method
        // runs each time.
        return createToggleCategory(module, dataLockerProvider.get(), categoryRepositoryProvider.get());
    }
}
