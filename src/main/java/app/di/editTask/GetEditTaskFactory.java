/*
 * Supplies a GetEditTask interactor that EditTaskModule.getEditTask builds from a DataLocker and
 * an EditTaskGateway. This is the same pair the reducer, init and update factories here pass to
 * their module methods. get() resolves both providers and delegates to the static provide method.
 */
package app.di.editTask;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class GetEditTaskFactory implements Factory<GetEditTask> {
    private final EditTaskModule module;
    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EditTaskGateway> repositoryProvider;

    private GetEditTaskFactory(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetEditTaskFactory create(EditTaskModule module, Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> repositoryProvider) {
        return new GetEditTaskFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * The module's null result becomes a NullPointerException here.
     */
    public static GetEditTask provideGetEditTask(EditTaskModule module, DataLocker dataLocker, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(
                module.getEditTask(dataLocker, repository));
    }

    @Override
    public GetEditTask get() {
        // Resolves the DataLocker and then the gateway on every call.
        return provideGetEditTask(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
