/*
 * Provides UpdateEvlaVan by handing a DataLocker and an EvlaVanRepository to
 * module.provideUpdateEvlaVan. The two providers are stored untouched at construction and are
 * called only when get() runs.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UpdateEvlaVan;
import com.zalmefen.data.repositories.DataLocker;
import evlaVan.EvlaVanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateEvlaVan from the module, using the same two inputs as the init binding.
 */
public final class UpdateEvlaVanFactory implements Factory<UpdateEvlaVan> {
    private final EvlaVanModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EvlaVanRepository> templateRepositoryProvider;

    /**
     * Private constructor; create is the only path, and it does no null checks on the providers.
     */
    private UpdateEvlaVanFactory(
            EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    public static UpdateEvlaVanFactory create(EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        return new UpdateEvlaVanFactory(module, dataLockerProvider, templateRepositoryProvider);
    }

    /**
     * The values are forwarded to the module by position, in the order of its parameters; a null
     * result throws a NullPointerException.
     */
    public static UpdateEvlaVan provideUpdateEvlaVan(
            EvlaVanModule module, DataLocker dataLocker,
            EvlaVanRepository templateRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateEvlaVan(dataLocker, templateRepository));
    }

    @Override
    public UpdateEvlaVan get() {
        // The data locker is resolved before the repository, following Java's left-to-right
        // evaluation of arguments.
        return provideUpdateEvlaVan(module, dataLockerProvider.get(), templateRepositoryProvider.get());
    }
}
