/*
 * Builds the bottom sheet's UI state reducer from a DataLocker and a TaskManagementRepositoryImpl
 * by calling the module's provideUiStateReducer. It can be reached through get() with providers or
 * through the static method with ready instances. A null from the module raises
 * NullPointerException. The component memoizes this factory with DoubleCheck and feeds it to the
 * view model factory as its first dependency.
 */
package app.taskmanagement.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskManagement.data.TaskManagementRepositoryImpl;

public final class TaskManagementBottomSheetUiStateReducerFactory implements Factory<TaskManagementBottomSheetUiStateReducer> {
    private final TaskManagementBottomSheetModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * In the component this provider is memoized, so the reducer shares its repository with both
     * load interactors.
     */
    private final Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider;

    private TaskManagementBottomSheetUiStateReducerFactory(TaskManagementBottomSheetModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.taskManagementRepositoryProvider = taskManagementRepositoryProvider;
    }

    public static TaskManagementBottomSheetUiStateReducerFactory create(TaskManagementBottomSheetModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider) {
        return new TaskManagementBottomSheetUiStateReducerFactory(module, dataLockerProvider, taskManagementRepositoryProvider);
    }

    public static TaskManagementBottomSheetUiStateReducer provideUiStateReducer(TaskManagementBottomSheetModule instance,
            DataLocker dataLocker,
            TaskManagementRepositoryImpl taskManagementRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideUiStateReducer(dataLocker, taskManagementRepository));
    }

    @Override
    public TaskManagementBottomSheetUiStateReducer get() {
        // The DataLocker provider is asked first, then the repository provider.
        return provideUiStateReducer(module, dataLockerProvider.get(), taskManagementRepositoryProvider.get());
    }
}
