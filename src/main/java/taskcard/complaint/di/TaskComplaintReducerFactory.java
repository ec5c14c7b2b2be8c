/*
 * Creates the TaskComplaintReducer through TaskComplaintModule.provideTaskComplaintReducer, using
 * a DataLocker and a TaskComplaintRepository. The providers are stored at create() time and
 * resolved in get(), which delegates to the static provideReducer so the result is null-checked in
 * one place.
 */
package taskcard.complaint.di;

import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskComplaintReducerFactory implements Factory<TaskComplaintReducer> {
    private final TaskComplaintModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskComplaintRepository> repositoryProvider;

    /**
     * Only stores the references; no provider is queried until get() is called.
     */
    private TaskComplaintReducerFactory(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider,
                            Provider<TaskComplaintRepository> repositoryProvider) {
        this.module = taskComplaintModule;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TaskComplaintReducerFactory create(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider,
                                 Provider<TaskComplaintRepository> repositoryProvider) {
        return new TaskComplaintReducerFactory(taskComplaintModule, dataLockerProvider, repositoryProvider);
    }

    /**
     * checkNotNullFromProvides turns a null reducer into a NullPointerException. The locker and
     * repository are passed through as given.
     */
    public static TaskComplaintReducer provideReducer(TaskComplaintModule taskModule, DataLocker dataLocker, TaskComplaintRepository repository) {
        return Preconditions.checkNotNullFromProvides(taskModule.provideTaskComplaintReducer(dataLocker, repository));
    }

    @Override
    public TaskComplaintReducer get() {
        // There is no caching here: each call asks the module for a new reducer, so sharing one
        // reducer depends on the wrapper around this factory.
        return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
