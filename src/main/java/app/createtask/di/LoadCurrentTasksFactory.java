/*
 * Dagger factory that builds a LoadCurrentTasks by passing a DataLocker, a TaskRepository and a
 * GetUserTasks to the module's loadCurrentTasks method. create binds the module and three
 * providers into an instance. Each get call resolves the providers in that order and hands the
 * results to the static provideLoadCurrentTasks, which callers can also use directly when they
 * already hold the three values.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.LoadCurrentTasks;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.TaskRepository;

public final class LoadCurrentTasksFactory implements Factory<LoadCurrentTasks> {
    private final TelroVanCreatingModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<TaskRepository> repositoryProvider;

    private final Provider<GetUserTasks> tasksProvider;

    private LoadCurrentTasksFactory(TelroVanCreatingModule module,
                                    Provider<DataLocker> lockerProvider,
                                    Provider<TaskRepository> repositoryProvider,
                                    Provider<GetUserTasks> tasksProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.tasksProvider = tasksProvider;
    }

    @Override
    public LoadCurrentTasks get() {
        // Providers are resolved and the module method runs again on every call, so whether
        // dependencies or results are shared is up to the providers and the module, not this
        // factory.
        return provideLoadCurrentTasks(
            module, lockerProvider.get(), repositoryProvider.get(), tasksProvider.get());
    }

    public static LoadCurrentTasksFactory create(
            TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskRepository> repositoryProvider,
            Provider<GetUserTasks> tasksProvider) {
        return new LoadCurrentTasksFactory(module, lockerProvider, repositoryProvider, tasksProvider);
    }

    public static LoadCurrentTasks provideLoadCurrentTasks(
            TelroVanCreatingModule instance,
            DataLocker locker,
            TaskRepository repository,
            GetUserTasks tasks) {
        // Throws NullPointerException if the module method returns null, so a null never reaches
        // an injection site.
        return Preconditions.checkNotNullFromProvides(instance.loadCurrentTasks(locker, repository, tasks));
    }
}
