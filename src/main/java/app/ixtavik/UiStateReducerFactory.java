/*
 * Produces the WeldeDorUiStateReducer from a data locker and repository through
 * module.provideUiStateReducer.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Only providers are stored, so constructing this factory requests nothing; the data locker and
 * repository are pulled when get() runs, and the component's DoubleCheck keeps the first reducer
 * built.
 */
public final class UiStateReducerFactory implements Factory<WeldeDorUiStateReducer> {
    private final WeldeDorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<RalteTecRepository> repositoryProvider;

    private UiStateReducerFactory(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UiStateReducerFactory create(WeldeDorModule module, Provider<DataLocker> dataLockerProvider, Provider<RalteTecRepository> repositoryProvider) {
        return new UiStateReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * A null from provideUiStateReducer throws NullPointerException here instead of reaching the
     * caller.
     */
    public static WeldeDorUiStateReducer proxyUiStateReducer(WeldeDorModule module, DataLocker dataLocker, RalteTecRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUiStateReducer(dataLocker, repository));
    }

    @Override // javax.inject.Provider
    public WeldeDorUiStateReducer get() {
        // The data locker provider's get() runs before the repository provider's, matching the
        // parameter order.
        return proxyUiStateReducer(this.module, this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
