/*
 * Produces GetWeldeDor by passing a data locker and a repository to module.provideGetWeldeDor, and
 * the component wraps this factory in DoubleCheck so its get() builds one instance per component.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds GetWeldeDor through the module. It holds providers rather than instances, so the
 * data locker and repository are resolved again on each get().
 */
public final class GetWeldeDorFactory implements Factory<GetWeldeDor> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    private GetWeldeDorFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetWeldeDorFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        return new GetWeldeDorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Being static, it can be called with ready instances and no factory object; a null from
     * provideGetWeldeDor becomes a NullPointerException through checkNotNullFromProvides.
     */
    public static GetWeldeDor proxyGetWeldeDor(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetWeldeDor(dataLocker, repository));
    }

    @Override // javax.inject.Provider
    public GetWeldeDor get() {
        // Java evaluates arguments left to right, so the data locker is fetched before the
        // repository; if both would fail, the data locker's error is the one thrown.
        return proxyGetWeldeDor(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
