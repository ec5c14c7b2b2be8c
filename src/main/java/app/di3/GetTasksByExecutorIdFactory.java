/*
 * Builds GetTasksByExecutorId from three dependencies: a TasksApi, a TaskApi and AppSettings.
 * get() resolves all three from the stored providers, passes them to
 * TaskInteractorsModule.INSTANCE.provideGetTasksByExecutorId, and returns the result only if it is
 * non-null.
 */
package app.di3;

import app.dto.TasksApi;
import app.dto.TaskApi;
import app.prefs.AppSettings;
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTasksByExecutorIdFactory implements Factory<GetTasksByExecutorId> {
    /**
     * Supplies the TasksApi, which is distinct from the TaskApi held by tasksRepositoryProvider;
     * keep the two apart when rewiring.
     */
    private final Provider<TasksApi> executorTasksProvider;

    private final Provider<TaskApi> tasksRepositoryProvider;

    /**
     * Despite its name, this yields an AppSettings object.
     */
    private final Provider<AppSettings> userProvider;

    private GetTasksByExecutorIdFactory(Provider<TasksApi> executorTasksProvider,
            Provider<TaskApi> tasksRepositoryProvider, Provider<AppSettings> userProvider) {
        this.executorTasksProvider = executorTasksProvider;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        this.userProvider = userProvider;
    }

    /**
     * The argument order must match the constructor and the module call: TasksApi, then TaskApi,
     * then AppSettings. Swapping the two task providers would not compile, because their types
     * differ.
     */
    public static GetTasksByExecutorIdFactory create(
            Provider<TasksApi> executorTasksProvider,
            Provider<TaskApi> tasksRepositoryProvider, Provider<AppSettings> userProvider) {
        return new GetTasksByExecutorIdFactory(executorTasksProvider, tasksRepositoryProvider, userProvider);
    }

    /**
     * A null from TaskInteractorsModule throws NullPointerException here.
     */
    public static GetTasksByExecutorId provideGetTasksByExecutorId(TasksApi executorTasksRepository,
            TaskApi tasksRepository, AppSettings user) {
        return Preconditions.checkNotNullFromProvides(TaskInteractorsModule.INSTANCE.provideGetTasksByExecutorId(executorTasksRepository, tasksRepository, user));
    }

    /**
     * Java evaluates the arguments left to right, so the providers are resolved in the order
     * TasksApi, TaskApi, AppSettings on each call; nothing is cached.
     */
    @Override
    public GetTasksByExecutorId get() {
        return GetTasksByExecutorIdFactory.provideGetTasksByExecutorId(executorTasksProvider.get(), tasksRepositoryProvider.get(), userProvider.get());
    }
}
