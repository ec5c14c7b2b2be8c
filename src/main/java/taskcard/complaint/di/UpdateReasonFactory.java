/*
 * Supplies UpdateReason instances by calling TaskComplaintModule.provideUpdateReason with a
 * DataLocker and a TaskComplaintRepository taken from providers. get() resolves both providers on
 * demand and routes the values through the static provideUpdateReason, which performs the null
 * check.
 */
package taskcard.complaint.di;

import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.complaint.interactors.UpdateReason;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateReasonFactory implements Factory<UpdateReason> {
    private final TaskComplaintModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskComplaintRepository> repositoryProvider;

    private UpdateReasonFactory(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        this.module = taskComplaintModule;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateReasonFactory create(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        return new UpdateReasonFactory(taskComplaintModule, dataLockerProvider, repositoryProvider);
    }

    /**
     * If the module method returns null, this throws NullPointerException. The inputs are passed
     * on without any check.
     */
    public static UpdateReason provideUpdateReason(TaskComplaintModule taskComplaintModule, DataLocker dataLocker, TaskComplaintRepository repository) {
        return Preconditions.checkNotNullFromProvides(taskComplaintModule.provideUpdateReason(dataLocker, repository));
    }

    @Override
    public UpdateReason get() {
        // The locker is resolved before the repository, and each call invokes the module again.
        // Reusing a single UpdateReason therefore depends on how this factory is wrapped.
        return provideUpdateReason(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
