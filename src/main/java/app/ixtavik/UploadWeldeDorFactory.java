/*
 * Supplies UploadWeldeDor to the component: get() resolves four providers, ending with
 * SaveGallery, and passes their values to module.provideUploadWeldeDor; the component's
 * DoubleCheck keeps the first successful result.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.galleries.SaveGallery;
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds UploadWeldeDor through the module from the data locker, repository,
 * AddRalteTec and SaveGallery providers. None of them is read until get() is called.
 */
public final class UploadWeldeDorFactory implements Factory<UploadWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    /**
     * Same non-memoized AddRalteTec wrapper the remove and upload-image factories hold, so each of
     * the three calls getRalteTecReader() separately.
     */
    private final Provider<AddRalteTec> interactorProvider;

    /**
     * Only this factory receives the SaveGallery provider.
     */
    private final Provider<SaveGallery> saveGalleryProvider;

    private UploadWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<AddRalteTec> interactorProvider, Provider<SaveGallery> saveGalleryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.saveGalleryProvider = saveGalleryProvider;
    }

    /**
     * Only stores the module and the four providers, so building the factory requests nothing from
     * the app component.
     */
    public static UploadWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<AddRalteTec> interactorProvider, Provider<SaveGallery> saveGalleryProvider) {
        return new UploadWeldeDorFactory(module, dataLockerProvider, repositoryProvider, interactorProvider, saveGalleryProvider);
    }

    /**
     * The inputs go to provideUploadWeldeDor in the order received. The module's result
     * passes through Preconditions.e before it is returned.
     */
    public static UploadWeldeDor proxyUploadWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository, AddRalteTec interactor, SaveGallery saveGallery) {
        // checkNotNullFromProvides throws NullPointerException when provideUploadWeldeDor returns
        // null, so callers never see a null UploadWeldeDor.
        return Preconditions.checkNotNullFromProvides(module.provideUploadWeldeDor(dataLocker, repository, interactor, saveGallery));
    }

    @Override // javax.inject.Provider
    public UploadWeldeDor get() {
        // Left-to-right evaluation: data locker, repository, AddRalteTec, then SaveGallery, so an
        // exception from an earlier provider stops saveGallery() from being called.
        return proxyUploadWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get(), this.interactorProvider.get(), this.saveGalleryProvider.get());
    }
}
