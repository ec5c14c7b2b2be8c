/*
 * Builds GetComplaintReasonInfo interactors by passing a DataLocker and a TaskComplaintRepository,
 * both taken from providers, to TaskComplaintModule.provideGetComplaintReasonInfo. The providers
 * are captured when the factory is built and are only queried inside get(), so the dependencies
 * are resolved lazily each time an instance is requested.
 */
package taskcard.complaint.di;

import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.complaint.interactors.GetComplaintReasonInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetComplaintReasonInfoFactory implements Factory<GetComplaintReasonInfo> {
    private final TaskComplaintModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskComplaintRepository> repositoryProvider;

    private GetComplaintReasonInfoFactory(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        this.module = taskComplaintModule;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetComplaintReasonInfoFactory create(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        return new GetComplaintReasonInfoFactory(taskComplaintModule, dataLockerProvider, repositoryProvider);
    }

    /**
     * Static entry point that lets callers supply dependencies that are already resolved. If the
     * module method returns null, this throws NullPointerException instead of passing the null on.
     */
    public static GetComplaintReasonInfo provideReasonInfo(TaskComplaintModule taskComplaintModule, DataLocker dataLocker, TaskComplaintRepository repository) {
        return Preconditions.checkNotNullFromProvides(taskComplaintModule.provideGetComplaintReasonInfo(dataLocker, repository));
    }

    @Override
    public GetComplaintReasonInfo get() {
        // The DataLocker is resolved before the repository. Whether each call yields a fresh
        // object depends on the providers handed to create().
        return provideReasonInfo(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
