/*
 * Builds GetCurrentTasks from a TaskRepository and a DataLocker through
 * TelroVanCreatingModule.provideGetCurrentTasks. Unlike the draft factories, every signature here
 * puts the repository before the locker, matching the module method's parameter order. get
 * resolves both providers fresh and delegates to the static provide, which throws
 * NullPointerException if the module yields null.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetCurrentTasks;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.TaskRepository;

public final class GetCurrentTasksFactory implements Factory<GetCurrentTasks> {

    private final TelroVanCreatingModule module;

    private final Provider<TaskRepository> taskRepositoryProvider;

    private final Provider<DataLocker> lockerProvider;

    private GetCurrentTasksFactory(TelroVanCreatingModule module, Provider<TaskRepository> taskRepositoryProvider, Provider<DataLocker> lockerProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static GetCurrentTasksFactory create(TelroVanCreatingModule module, Provider<TaskRepository> taskRepositoryProvider, Provider<DataLocker> lockerProvider) {
        return new GetCurrentTasksFactory(module, taskRepositoryProvider, lockerProvider);
    }

    public static GetCurrentTasks provide(TelroVanCreatingModule module, TaskRepository taskRepository, DataLocker locker) {
        GetCurrentTasks tmp = module.provideGetCurrentTasks(taskRepository, locker);
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public GetCurrentTasks get() {
        // In the component the repository provider is DoubleCheck-wrapped, so this receives the
        // same TaskRepository as the other task interactors built there.
        return provide(module, taskRepositoryProvider.get(), lockerProvider.get());
    }
}
