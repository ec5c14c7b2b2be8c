/*
 * Turns four provider values into a RemoveSelectedImagesWeldeDor through
 * module.provideRemoveSelectedImages. The component wraps it in DoubleCheck, so after one
 * successful get() the result is kept, while an exception from any provider leaves nothing cached
 * and the next call tries again.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds RemoveSelectedImagesWeldeDor through the module. It needs providers for the data
 * locker, repository, DeleteContent and AddRalteTec, and each is asked for a value only inside
 * get().
 */
public final class RemoveSelectedImagesWeldeDorFactory implements Factory<RemoveSelectedImagesWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    private final Provider<DeleteContent> deleteContentProvider;

    /**
     * Same AddRalteTec wrapper the component also passes to both upload factories; it is not
     * memoized in the component.
     */
    private final Provider<AddRalteTec> interactorProvider;

    private RemoveSelectedImagesWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<DeleteContent> deleteContentProvider, Provider<AddRalteTec> interactorProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.deleteContentProvider = deleteContentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static RemoveSelectedImagesWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider, Provider<DeleteContent> deleteContentProvider, Provider<AddRalteTec> interactorProvider) {
        return new RemoveSelectedImagesWeldeDorFactory(module, dataLockerProvider, repositoryProvider, deleteContentProvider, interactorProvider);
    }

    /**
     * The four values go to provideRemoveSelectedImages in the order received; a null result
     * throws NullPointerException.
     */
    public static RemoveSelectedImagesWeldeDor proxyRemoveSelectedImagesWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository, DeleteContent deleteContent, AddRalteTec addRalteTec) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoveSelectedImages(dataLocker, repository, deleteContent, addRalteTec));
    }

    @Override // javax.inject.Provider
    public RemoveSelectedImagesWeldeDor get() {
        // Arguments are evaluated left to right, so DeleteContent and AddRalteTec are requested
        // only after the data locker and repository were obtained without error.
        return proxyRemoveSelectedImagesWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get(), this.deleteContentProvider.get(), this.interactorProvider.get());
    }
}
