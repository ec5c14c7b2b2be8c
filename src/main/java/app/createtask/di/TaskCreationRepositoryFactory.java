/*
 * Dagger factory that supplies a TaskRepository by handing the RepositoryDelegate from its
 * provider to the module's taskRepository method on each get call.
 */
package app.createtask.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.TaskRepository;

public final class TaskCreationRepositoryFactory implements Factory<TaskRepository> {
    private final TelroVanCreatingModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private TaskCreationRepositoryFactory(
            TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public TaskRepository get() {
        // No caching here: each get asks the delegate provider and the module again, so any
        // sharing of the repository must come from outside this class.
        return provideTaskCreationRepository(module, delegateProvider.get());
    }

    public static TaskCreationRepositoryFactory create(
            TelroVanCreatingModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new TaskCreationRepositoryFactory(module, delegateProvider);
    }

    public static TaskRepository provideTaskCreationRepository(
            TelroVanCreatingModule instance, RepositoryDelegate delegate) {
        // Rejects a null result from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.taskRepository(delegate));
    }
}
