/*
 * Builds the TaskMapStateRepository, which the class name calls a writer, from a
 * RepositoryDelegate through TaskMapModule. It mirrors TaskMapRepositoryFactory, and the component
 * hands both factories the same RepositoryDelegate provider. Each get reads that provider and
 * calls the module anew, so reuse comes from the DoubleCheck wrapper.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapStateRepository;

public final class TaskMapWriterFactory implements Factory<TaskMapStateRepository> {
    private final TaskMapModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TaskMapWriterFactory(TaskMapModule taskMapModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskMapModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TaskMapWriterFactory create(TaskMapModule taskMapModule, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TaskMapWriterFactory(taskMapModule, repositoryDelegateProvider);
    }

    /**
     * A null from provideTaskMapStateRepository ends in NullPointerException, so callers never see
     * a null state repository.
     */
    public static TaskMapStateRepository provideTaskMapStateRepository(TaskMapModule taskMapModule, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideTaskMapStateRepository(repositoryDelegate));
    }

    @Override
    public TaskMapStateRepository get() {
        return provideTaskMapStateRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
