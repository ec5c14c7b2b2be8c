/*
 * Provides UploadEvlaVan from four inputs: the module, a DataLocker, an EvlaVanRepository and the
 * network UpdateTemplate. It follows the pattern of the sibling factories: it stores the three
 * providers at construction, resolves them only in get(), and lets the static method call
 * module.provideUploadEvlaVan and reject null.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UploadEvlaVan;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.UpdateTemplate;
import evlaVan.EvlaVanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UploadEvlaVan. It additionally takes UpdateTemplate from the network
 * interactors package, which is a separate type from UpdateEvlaVan.
 */
public final class UploadEvlaVanFactory implements Factory<UploadEvlaVan> {
    private final EvlaVanModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EvlaVanRepository> templateRepositoryProvider;

    /**
     * This is the only input here that the init and update factories do not take.
     */
    private final Provider<UpdateTemplate> updateTemplateProvider;

    private UploadEvlaVanFactory(
            EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider,
            Provider<UpdateTemplate> updateTemplateProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
        this.updateTemplateProvider = updateTemplateProvider;
    }

    public static UploadEvlaVanFactory create(EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider,
            Provider<UpdateTemplate> updateTemplateProvider) {
        return new UploadEvlaVanFactory(module, dataLockerProvider, templateRepositoryProvider, updateTemplateProvider);
    }

    /**
     * Forwards the three values by position to the module; if the module returns null,
     * checkNotNullFromProvides throws a NullPointerException.
     */
    public static UploadEvlaVan provideUploadEvlaVan(
            EvlaVanModule module,
            DataLocker dataLocker,
            EvlaVanRepository templateRepository,
            UpdateTemplate updateTemplate
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideUploadEvlaVan(dataLocker, templateRepository, updateTemplate));
    }

    @Override
    public UploadEvlaVan get() {
        // Resolves all three providers on every call, in the order data locker, repository, update
        // template, so a failure in an earlier provider stops the later ones from being called.
        return provideUploadEvlaVan(module, dataLockerProvider.get(), templateRepositoryProvider.get(), updateTemplateProvider.get());
    }
}
