/*
 * Turns a RepositoryDelegate into a TaskMapRepository through TaskMapModule. get reads the
 * delegate provider and calls the module on every invocation. No other factory in this package
 * feeds it, and the component memoizes it so that the reducer and the three interactors needing a
 * repository share one instance.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapRepository;

public final class TaskMapRepositoryFactory implements Factory<TaskMapRepository> {
    private final TaskMapModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TaskMapRepositoryFactory(TaskMapModule taskMapModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskMapModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TaskMapRepositoryFactory create(TaskMapModule taskMapModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TaskMapRepositoryFactory(taskMapModule, repositoryDelegateProvider);
    }

    /**
     * If the module yields null, this throws a NullPointerException and no repository is returned.
     */
    public static TaskMapRepository provideTaskMapRepository(TaskMapModule taskMapModule, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideTaskMapRepository(repositoryDelegate));
    }

    @Override
    public TaskMapRepository get() {
        return provideTaskMapRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
