/*
 * Supplies an AllaLorReducer by passing a DataLocker and an AllaLorDataSource to
 * AllaLorModule.provideReducer. The providers are stored at creation and are only asked for values
 * inside get(), which then goes through the static proxy. A null from provideReducer raises a
 * NullPointerException there.
 */
package allaLor.component;

import autovariantdata.AllaLorDataSource;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces AllaLorReducer from the module's provideReducer, given a DataLocker and an
 * AllaLorDataSource.
 */
public final class AllaLorReducerFactory implements Factory<AllaLorReducer> {
    private final AllaLorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the AllaLorDataSource, the second argument to provideReducer.
     */
    private final Provider<AllaLorDataSource> repositoryProvider;

    /**
     * Private, so create() is the only way in.
     */
    private AllaLorReducerFactory(AllaLorModule module,
                                                      Provider<DataLocker> dataLockerProvider,
                                                      Provider<AllaLorDataSource> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AllaLorReducerFactory create(AllaLorModule module,
                                                                     Provider<DataLocker> dataLockerProvider,
                                                                     Provider<AllaLorDataSource> repositoryProvider) {
        return new AllaLorReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * The parameter named validator receives the DataLocker; it is passed first and the data
     * source second.
     */
    public static AllaLorReducer proxyProvideAllaLorReducer(AllaLorModule instance,
                                                                                      DataLocker validator, AllaLorDataSource repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(validator, repository));
    }

    @Override
    public AllaLorReducer get() {
        // Each call resolves both providers again and builds through provideReducer anew.
        return proxyProvideAllaLorReducer(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
