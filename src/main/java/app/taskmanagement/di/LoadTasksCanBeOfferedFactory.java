/*
 * Builds the LoadTasksCanBeOffered interactor from a GetTasksCanBeOffered, a DataLocker and a
 * TaskManagementRepositoryImpl, handed with the stored module to provideLoadTasksCanBeOffered. The
 * static method lets a caller with ready instances skip the providers while keeping the same
 * non-null check. The bottom sheet component wraps this factory in DoubleCheck, so there one
 * instance serves every later request.
 */
package app.taskmanagement.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksCanBeOffered;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskManagement.data.TaskManagementRepositoryImpl;

public final class LoadTasksCanBeOfferedFactory implements Factory<LoadTasksCanBeOffered> {
    private final TaskManagementBottomSheetModule module;
    /**
     * Backed in the component by a provider that calls the AppComponent's getTasksCanBeOffered
     * accessor on each get().
     */
    private final Provider<GetTasksCanBeOffered> getTasksCanBeOfferedProvider;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * In the component this is the shared, memoized repository, the same one passed to
     * LoadTasksByExecutorIdFactory.
     */
    private final Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider;

    private LoadTasksCanBeOfferedFactory(TaskManagementBottomSheetModule module,
            Provider<GetTasksCanBeOffered> getTasksCanBeOfferedProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        this.module = module;
        this.getTasksCanBeOfferedProvider = getTasksCanBeOfferedProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.taskManagementRepositoryProvider = taskManagementRepositoryProvider;
    }

    public static LoadTasksCanBeOfferedFactory create(TaskManagementBottomSheetModule module,
            Provider<GetTasksCanBeOffered> getTasksCanBeOfferedProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        return new LoadTasksCanBeOfferedFactory(module, getTasksCanBeOfferedProvider, dataLockerProvider, taskManagementRepositoryProvider);
    }

    public static LoadTasksCanBeOffered provideLoadTasksCanBeOffered(TaskManagementBottomSheetModule instance,
            GetTasksCanBeOffered getTasksCanBeOffered,
            DataLocker dataLocker,
            TaskManagementRepositoryImpl taskManagementRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoadTasksCanBeOffered(getTasksCanBeOffered, dataLocker, taskManagementRepository));
    }

    @Override
    public LoadTasksCanBeOffered get() {
        // The three providers run in parameter order; if one throws, the module method is not
        // called.
        return provideLoadTasksCanBeOffered(module, getTasksCanBeOfferedProvider.get(), dataLockerProvider.get(), taskManagementRepositoryProvider.get());
    }
}
