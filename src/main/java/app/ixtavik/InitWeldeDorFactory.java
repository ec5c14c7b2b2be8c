/*
 * Produces InitWeldeDor from a data locker and repository via module.provideInitWeldeDor; in the
 * component this factory sits behind DoubleCheck, so one InitWeldeDor is made per component.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds InitWeldeDor through the module. It keeps providers, not instances, so each
 * get() asks them for the data locker and repository again.
 */
public final class InitWeldeDorFactory implements Factory<InitWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    private InitWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        return new InitWeldeDorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Callable without a factory instance; the module's result is checked by
     * checkNotNullFromProvides, so a null return throws NullPointerException instead of reaching
     * the caller.
     */
    public static InitWeldeDor proxyInitWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideInitWeldeDor(dataLocker, repository));
    }

    @Override // javax.inject.Provider
    public InitWeldeDor get() {
        // Every call reaches module.provideInitWeldeDor again; with the component's memoized
        // repositoryProvider, the repository passed in is the same object each time.
        return proxyInitWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
