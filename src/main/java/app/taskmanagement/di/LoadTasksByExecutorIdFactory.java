/*
 * Builds the LoadTasksByExecutorId interactor for the bottom sheet from a GetTasksByExecutorId, a
 * DataLocker and a TaskManagementRepositoryImpl, passed to the module's
 * provideLoadTasksByExecutorId. get() and the static method of the same name share the null check,
 * which throws NullPointerException if the module returns null. In the bottom sheet component this
 * factory sits inside DoubleCheck, so there its get() runs once per component.
 */
package app.taskmanagement.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksByExecutorId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskManagement.data.TaskManagementRepositoryImpl;

public final class LoadTasksByExecutorIdFactory implements Factory<LoadTasksByExecutorId> {
    private final TaskManagementBottomSheetModule module;
    private final Provider<GetTasksByExecutorId> getTasksByExecutorIdProvider;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * In the component this provider is itself memoized, so the instance passed here is the one
     * the UI state reducer and the other load interactor also receive.
     */
    private final Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider;

    private LoadTasksByExecutorIdFactory(TaskManagementBottomSheetModule module,
            Provider<GetTasksByExecutorId> getTasksByExecutorIdProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        this.module = module;
        this.getTasksByExecutorIdProvider = getTasksByExecutorIdProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.taskManagementRepositoryProvider = taskManagementRepositoryProvider;
    }

    public static LoadTasksByExecutorIdFactory create(TaskManagementBottomSheetModule module,
            Provider<GetTasksByExecutorId> getTasksByExecutorIdProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        return new LoadTasksByExecutorIdFactory(module, getTasksByExecutorIdProvider, dataLockerProvider, taskManagementRepositoryProvider);
    }

    public static LoadTasksByExecutorId provideLoadTasksByExecutorId(TaskManagementBottomSheetModule instance,
            GetTasksByExecutorId getTasksByExecutorId,
            DataLocker dataLocker,
            TaskManagementRepositoryImpl taskManagementRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoadTasksByExecutorId(getTasksByExecutorId, dataLocker, taskManagementRepository));
    }

    @Override
    public LoadTasksByExecutorId get() {
        // Arguments are resolved left to right, and the repository provider is asked last.
        return provideLoadTasksByExecutorId(module, getTasksByExecutorIdProvider.get(), dataLockerProvider.get(), taskManagementRepositoryProvider.get());
    }
}
