/*
 * Supplies UploadImageWeldeDor to the component: get() resolves four providers and passes their
 * values to the module, and the component's DoubleCheck keeps the first instance that builds
 * successfully.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds UploadImageWeldeDor through the module from the data locker, repository,
 * AddRalteTec and UploadImage providers. None of them is read until get() is called.
 */
public final class UploadImageWeldeDorFactory implements Factory<UploadImageWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    /**
     * Shared with the remove and upload factories through the same component wrapper.
     */
    private final Provider<AddRalteTec> interactorProvider;

    /**
     * Only this factory in the component receives the UploadImage provider.
     */
    private final Provider<UploadImage> uploadImageProvider;

    private UploadImageWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<AddRalteTec> interactorProvider, Provider<UploadImage> uploadImageProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.uploadImageProvider = uploadImageProvider;
    }

    /**
     * Only stores the providers; no value is requested until get(), so creating the factory cannot
     * fail on a missing app-component value.
     */
    public static UploadImageWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<AddRalteTec> interactorProvider, Provider<UploadImage> uploadImageProvider) {
        return new UploadImageWeldeDorFactory(module, dataLockerProvider, repositoryProvider, interactorProvider, uploadImageProvider);
    }

    /**
     * The inputs go to provideUploadImageWeldeDor in the order received. The module's
     * result passes through Preconditions.e before it is returned.
     */
    public static UploadImageWeldeDor proxyUploadImageWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository, AddRalteTec interactor, UploadImage uploadImage) {
        // A null result throws NullPointerException, which also leaves the component's DoubleCheck
        // wrapper empty for a later retry.
        return Preconditions.checkNotNullFromProvides(module.provideUploadImageWeldeDor(dataLocker, repository, interactor, uploadImage));
    }

    @Override // javax.inject.Provider
    public UploadImageWeldeDor get() {
        // Order of requests: data locker, repository, AddRalteTec, then UploadImage, so
        // getUploadImage() is reached only if the three before it succeeded.
        return proxyUploadImageWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get(), this.interactorProvider.get(), this.uploadImageProvider.get());
    }
}
