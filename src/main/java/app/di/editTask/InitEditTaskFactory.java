/*
 * Supplies an InitEditTask interactor by passing a DataLocker and an EditTaskGateway to
 * EditTaskModule.initEditTask. The providers are stored at construction and asked for values only
 * inside get(), so building the factory creates neither the locker nor the gateway.
 */
package app.di.editTask;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.InitEditTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class InitEditTaskFactory implements Factory<InitEditTask> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<EditTaskGateway> repositoryProvider;

    private InitEditTaskFactory(EditTaskModule module,
                               Provider<DataLocker> dataLockerProvider,
                               Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitEditTaskFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new InitEditTaskFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Arguments are positional: the DataLocker first and the gateway second, as initEditTask takes
     * them. A null result throws NullPointerException.
     */
    public static InitEditTask provideInitEditTask(EditTaskModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(
                module.initEditTask(dataLocker, repository));
    }

    @Override
    public InitEditTask get() {
        // Each call fetches both values again from their providers.
        return provideInitEditTask(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
