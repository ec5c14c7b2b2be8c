/*
 * Produces ValidateWeldeDor through module.provideValidateWeldeDor from a data locker and a
 * repository; the component holds it behind DoubleCheck, giving one ValidateWeldeDor per
 * component.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds ValidateWeldeDor through the module. Only providers are stored here, so each
 * get() fetches the data locker and repository again, after construction has finished.
 */
public final class ValidateWeldeDorFactory implements Factory<ValidateWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    /**
     * Private: instances come only from create, which the component calls once in initialize.
     */
    private ValidateWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider,
                                             Provider<RalteTecRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ValidateWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        return new ValidateWeldeDorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Static and free of factory state; a null from provideValidateWeldeDor is reported as a
     * NullPointerException by checkNotNullFromProvides.
     */
    public static ValidateWeldeDor proxyValidateWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideValidateWeldeDor(dataLocker, repository));
    }

    @Override // javax.inject.Provider
    public ValidateWeldeDor get() {
        // Fetches the data locker, then the repository; with the component's memoized
        // repositoryProvider, the repository here is the same object the other interactors
        // receive.
        return proxyValidateWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
