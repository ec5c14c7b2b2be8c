/*
 * Supplies the TaskComplaintRepository for the complaint feature by calling
 * TaskComplaintModule.provideTaskComplaintRepository with a RepositoryDelegate taken from a
 * provider. get() looks up the delegate when it is called and passes it, along with the stored
 * module, to the static provideRepository, which rejects a null result.
 */
package taskcard.complaint.di;

import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComplaintRepositoryFactory implements Factory<TaskComplaintRepository> {
    private final TaskComplaintModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private ComplaintRepositoryFactory(
            TaskComplaintModule taskComplaintModule,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskComplaintModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static ComplaintRepositoryFactory create(TaskComplaintModule taskComplaintModule,
                                    Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new ComplaintRepositoryFactory(taskComplaintModule, repositoryDelegateProvider);
    }

    /**
     * Can be called without a factory instance. Preconditions.checkNotNullFromProvides throws
     * NullPointerException if the module method returns null, so a null repository is never
     * returned.
     */
    public static TaskComplaintRepository provideRepository(TaskComplaintModule taskModule, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(taskModule.provideTaskComplaintRepository(repositoryDelegate));
    }

    @Override
    public TaskComplaintRepository get() {
        // Each call looks up the delegate and calls the module again, so nothing is cached at this
        // level.
        return provideRepository(module, repositoryDelegateProvider.get());
    }
}
