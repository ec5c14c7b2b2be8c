/*
 * Produces UpdateWeldeDor through module.provideUpdateWeldeDor from a data locker and a
 * repository, and the component memoizes this factory with DoubleCheck.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds UpdateWeldeDor through the module. It keeps providers, not instances, so each
 * get() resolves the data locker and repository again.
 */
public final class UpdateWeldeDorFactory implements Factory<UpdateWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    private UpdateWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        return new UpdateWeldeDorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Works without a factory instance; any null returned by provideUpdateWeldeDor is turned into
     * a NullPointerException by checkNotNullFromProvides.
     */
    public static UpdateWeldeDor proxyUpdateWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateWeldeDor(dataLocker, repository));
    }

    @Override // javax.inject.Provider
    public UpdateWeldeDor get() {
        // Two provider calls run first, data locker then repository; if either throws,
        // provideUpdateWeldeDor is never invoked and, under DoubleCheck, nothing is cached, so the
        // next get() retries.
        return proxyUpdateWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
