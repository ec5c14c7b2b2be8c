/*
 * Supplies an UpdateEditTask interactor from EditTaskModule.updateEditTask, using a DataLocker and
 * an EditTaskGateway resolved from providers. It has the same shape as the get, init and reducer
 * factories here; only the module method differs.
 */
package app.di.editTask;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class UpdateEditTaskFactory implements Factory<UpdateEditTask> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<EditTaskGateway> repositoryProvider;

    private UpdateEditTaskFactory(EditTaskModule module,
                                 Provider<DataLocker> dataLockerProvider,
                                 Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateEditTaskFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new UpdateEditTaskFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * A null from updateEditTask throws NullPointerException, so dependents never receive null.
     */
    public static UpdateEditTask provideUpdateEditTask(EditTaskModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(
                module.updateEditTask(dataLocker, repository));
    }

    @Override
    public UpdateEditTask get() {
        // Looks up both providers again on every call; reuse depends on how those providers and
        // the module are scoped.
        return provideUpdateEditTask(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
