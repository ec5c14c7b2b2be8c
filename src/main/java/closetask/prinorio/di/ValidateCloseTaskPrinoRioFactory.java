/*
 * Supplies ValidateCloseTaskPrinoRio by resolving a DataLocker and a CloseTaskInfoRepository in
 * get() and handing them to CloseTaskPrinoRioModule through the static provide method.
 */
package closetask.prinorio.di;

import app.taskclose.CloseTaskInfoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.ValidateCloseTaskPrinoRio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ValidateCloseTaskPrinoRio. It shares its two inputs, DataLocker and
 * CloseTaskInfoRepository, with the update interactor and the reducer.
 */
public final class ValidateCloseTaskPrinoRioFactory implements Factory<ValidateCloseTaskPrinoRio> {
    private final CloseTaskPrinoRioModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider;

    /**
     * Stores the module and the providers as given, without null checks. Private access leaves
     * create() as the only way in.
     */
    private ValidateCloseTaskPrinoRioFactory(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.closeTaskInfoRepositoryProvider = closeTaskInfoRepositoryProvider;
    }

    /**
     * Can be used without providers when both inputs are at hand. A null from the module is turned
     * into a NullPointerException by checkNotNullFromProvides.
     */
    public static ValidateCloseTaskPrinoRio provideValidateCloseTaskPrinoRio(CloseTaskPrinoRioModule closeTaskPrinoRioModule, DataLocker dataLocker, CloseTaskInfoRepository closeTaskInfoRepository) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.provideValidateCloseTaskPrinoRio(dataLocker, closeTaskInfoRepository));
    }

    public static ValidateCloseTaskPrinoRioFactory create(CloseTaskPrinoRioModule module, Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> closeTaskInfoRepositoryProvider) {
        return new ValidateCloseTaskPrinoRioFactory(module, dataLockerProvider, closeTaskInfoRepositoryProvider);
    }

    /**
     * Each call resolves both providers, DataLocker first, and calls the module once. If the
     * DataLocker provider throws, the repository provider is not asked.
     */
    @Override
    public ValidateCloseTaskPrinoRio get() {
        return provideValidateCloseTaskPrinoRio(this.module, this.dataLockerProvider.get(), this.closeTaskInfoRepositoryProvider.get());
    }
}
