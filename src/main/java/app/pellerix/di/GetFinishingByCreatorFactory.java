/*
 * Supplies GetFinishingByCreator by resolving a DataLocker and the FinishingByCreatorRepository
 * and passing both to the module's createGetFinishingByCreator. It takes the same two inputs as
 * the edit factory, so the module decides how these interactors differ. This factory only fetches
 * and forwards.
 */
package app.pellerix.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

public final class GetFinishingByCreatorFactory implements Factory<GetFinishingByCreator> {
    private final FinishingByCreatorModule module;

    /**
     * DataLocker source. The edit, init and upload factories also take one, so these interactors
     * may share it if the binding returns a single instance.
     */
    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<FinishingByCreatorRepository> repositoryProvider;

    private GetFinishingByCreatorFactory(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetFinishingByCreatorFactory create(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider) {
        return new GetFinishingByCreatorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Parameter order follows the module method: locker, then repository. A null result throws
     * NullPointerException.
     */
    public static GetFinishingByCreator provideGetFinishingByCreator(FinishingByCreatorModule instance, DataLocker dataLocker, FinishingByCreatorRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.createGetFinishingByCreator(dataLocker, repository));
    }

    @Override
    public GetFinishingByCreator get() {
        // Providers are read in declaration order on every call.
        return provideGetFinishingByCreator(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
