/*
 * Supplies an EditTaskReducer that EditTaskModule.editTaskReducer builds from a DataLocker and an
 * EditTaskGateway. Both are resolved from providers inside get(), and the static provide method
 * turns a null result into a NullPointerException.
 */
package app.di.editTask;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class EditTaskReducerFactory implements Factory<EditTaskReducer> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Yields an EditTaskGateway, the same type that EditTaskRepositoryFactory supplies.
     */
    private final Provider<EditTaskGateway> repositoryProvider;

    private EditTaskReducerFactory(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static EditTaskReducerFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new EditTaskReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static EditTaskReducer provideEditTaskReducer(EditTaskModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(
                module.editTaskReducer(dataLocker, repository));
    }

    @Override
    public EditTaskReducer get() {
        // Resolves the DataLocker before the gateway, matching the order of the module method's
        // parameters.
        return provideEditTaskReducer(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
