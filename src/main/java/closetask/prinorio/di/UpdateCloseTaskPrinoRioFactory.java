/*
 * Supplies UpdateCloseTaskPrinoRio. get() resolves a DataLocker and a CloseTaskInfoRepository and
 * passes them, through the static provide method, to CloseTaskPrinoRioModule.
 */
package closetask.prinorio.di;

import app.taskclose.CloseTaskInfoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.UpdateCloseTaskPrinoRio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateCloseTaskPrinoRio from the same two inputs the reducer and validator use:
 * DataLocker and CloseTaskInfoRepository.
 */
public final class UpdateCloseTaskPrinoRioFactory implements Factory<UpdateCloseTaskPrinoRio> {
    private final CloseTaskPrinoRioModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider;

    /**
     * Private; create() is the only entry point, and it checks nothing.
     */
    private UpdateCloseTaskPrinoRioFactory(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.closeTaskInfoRepositoryProvider = closeTaskInfoRepositoryProvider;
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null.
     * Otherwise the module's object is returned as is.
     */
    public static UpdateCloseTaskPrinoRio provideUpdateCloseTaskPrinoRio(CloseTaskPrinoRioModule closeTaskPrinoRioModule, DataLocker dataLocker, CloseTaskInfoRepository closeTaskInfoRepository) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.provideUpdateCloseTaskPrinoRio(dataLocker, closeTaskInfoRepository));
    }

    public static UpdateCloseTaskPrinoRioFactory create(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        return new UpdateCloseTaskPrinoRioFactory(module, dataLockerProvider, closeTaskInfoRepositoryProvider);
    }

    /**
     * DataLocker is resolved before the repository on each call. No interactor is cached, so every
     * call reaches the module.
     */
    @Override
    public UpdateCloseTaskPrinoRio get() {
        return provideUpdateCloseTaskPrinoRio(this.module, this.dataLockerProvider.get(), this.closeTaskInfoRepositoryProvider.get());
    }
}
