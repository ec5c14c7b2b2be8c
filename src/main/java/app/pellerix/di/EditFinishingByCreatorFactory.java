/*
 * Supplies EditFinishingByCreator to the dependency graph by taking a DataLocker and a
 * FinishingByCreatorRepository from their providers and passing both to the module's
 * createEditFinishingByCreator. The static create method builds the factory, and get resolves the
 * two dependencies on each call. The static provide method does the module call and the null
 * check, so callers that already hold the values can use it without a factory instance.
 */
package app.pellerix.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

public final class EditFinishingByCreatorFactory implements Factory<EditFinishingByCreator> {
    private final FinishingByCreatorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<FinishingByCreatorRepository> repositoryProvider;

    private EditFinishingByCreatorFactory(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static EditFinishingByCreatorFactory create(FinishingByCreatorModule module, Provider<DataLocker> dataLockerProvider, Provider<FinishingByCreatorRepository> repositoryProvider) {
        return new EditFinishingByCreatorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Turns a null result from the module into a NullPointerException, so callers of get never
     * receive null.
     */
    public static EditFinishingByCreator provideEditFinishingByCreator(FinishingByCreatorModule instance, DataLocker dataLocker, FinishingByCreatorRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.createEditFinishingByCreator(dataLocker, repository));
    }

    @Override
    public EditFinishingByCreator get() {
        // Both providers are queried on every call, in the order the module method takes them, and
        // the factory keeps no result between calls.
        return provideEditFinishingByCreator(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
