/*
 * Supplies CloseTaskPrinoRioReducer. get() resolves a DataLocker and a CloseTaskInfoRepository,
 * and the static provide method hands them to CloseTaskPrinoRioModule.
 */
package closetask.prinorio.di;

import app.taskclose.CloseTaskInfoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CloseTaskPrinoRioReducer from a DataLocker and a CloseTaskInfoRepository. Both
 * the controller and the presenter factory take this reducer type as input.
 */
public final class CloseTaskPrinoRioReducerFactory implements Factory<CloseTaskPrinoRioReducer> {
    private final CloseTaskPrinoRioModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider;

    /**
     * Private; create() is the only way to build one, and it checks nothing.
     */
    private CloseTaskPrinoRioReducerFactory(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.closeTaskInfoRepositoryProvider = closeTaskInfoRepositoryProvider;
    }

    /**
     * The result goes through checkNotNullFromProvides, so a null from the module becomes a
     * NullPointerException here instead of being returned.
     */
    public static CloseTaskPrinoRioReducer provideReducer(CloseTaskPrinoRioModule closeTaskPrinoRioModule, DataLocker dataLocker, CloseTaskInfoRepository closeTaskInfoRepository) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.provideReducer(dataLocker, closeTaskInfoRepository));
    }

    public static CloseTaskPrinoRioReducerFactory create(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        return new CloseTaskPrinoRioReducerFactory(module, dataLockerProvider, closeTaskInfoRepositoryProvider);
    }

    /**
     * The factory stores no reducer, so two get() calls run the module method twice. Whether they
     * share an object depends only on the module and the providers.
     */
    @Override
    public CloseTaskPrinoRioReducer get() {
        return provideReducer(this.module, this.dataLockerProvider.get(), this.closeTaskInfoRepositoryProvider.get());
    }
}
