/*
 * Builds InitCurrentTasks from a TaskRepository and a DataLocker via
 * TelroVanCreatingModule.provideInitCurrentTasks, taking them in repository-then-locker order like
 * the current-tasks reader. get resolves both providers on each call and delegates to the static
 * provide, which throws NullPointerException if the module returns null. The factory holds no
 * instance; the component's DoubleCheck wrapper makes the built interactor one per component.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.InitCurrentTasks;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.TaskRepository;

public final class InitCurrentTasksFactory implements Factory<InitCurrentTasks> {

    private final TelroVanCreatingModule module;

    private final Provider<TaskRepository> taskRepositoryProvider;

    private final Provider<DataLocker> lockerProvider;

    private InitCurrentTasksFactory(TelroVanCreatingModule module, Provider<TaskRepository> taskRepositoryProvider, Provider<DataLocker> lockerProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static InitCurrentTasksFactory create(TelroVanCreatingModule module, Provider<TaskRepository> taskRepositoryProvider, Provider<DataLocker> lockerProvider) {
        return new InitCurrentTasksFactory(module, taskRepositoryProvider, lockerProvider);
    }

    public static InitCurrentTasks provide(TelroVanCreatingModule module, TaskRepository taskRepository, DataLocker locker) {
        InitCurrentTasks tmp = module.provideInitCurrentTasks(taskRepository, locker);
        // A null from the module stops here with NullPointerException instead of reaching the
        // controller.
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public InitCurrentTasks get() {
        return provide(module, taskRepositoryProvider.get(), lockerProvider.get());
    }
}
