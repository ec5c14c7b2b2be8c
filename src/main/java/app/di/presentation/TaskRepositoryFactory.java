package app.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import taskdomain.TaskRepository;

/**
 * Binds TaskRepository with no dependencies of its own, so only the module is needed.
 */
public final class TaskRepositoryFactory implements Factory<TaskRepository> {
    private final ProvidersModule module;

    private TaskRepositoryFactory(
            ProvidersModule module) {
        this.module = module;
    }

    public static TaskRepositoryFactory create(
            ProvidersModule module) {
        return new TaskRepositoryFactory(module);
    }

    public static TaskRepository provideTaskRepository(ProvidersModule module) {
        return Preconditions.e(
                module.taskRepository());
    }

    @Override
    public TaskRepository get() {
        return provideTaskRepository(module);
    }
}
