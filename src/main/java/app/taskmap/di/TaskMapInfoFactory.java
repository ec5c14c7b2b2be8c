/*
 * Builds a GetTaskMapInfo from a DataLocker and a TaskMapRepository by delegating to the
 * TaskMapModule instance. get resolves both providers on each call. In the component the
 * repository provider is memoized, so this binding reads the same TaskMapRepository as the
 * reducer, InitTaskMap and LoadTaskMap.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.map.interactors.GetTaskMapInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapRepository;

public final class TaskMapInfoFactory implements Factory<GetTaskMapInfo> {
    private final TaskMapModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskMapRepository> taskMapRepositoryProvider;

    private TaskMapInfoFactory(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider) {
        this.module = taskMapModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskMapRepositoryProvider = taskMapRepositoryProvider;
    }

    public static TaskMapInfoFactory create(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider) {
        return new TaskMapInfoFactory(taskMapModule, dataLockerProvider, taskMapRepositoryProvider);
    }

    /**
     * A null from the module raises NullPointerException. Otherwise the module's result is
     * returned as the binding.
     */
    public static GetTaskMapInfo provideGetTaskMapInfo(TaskMapModule taskMapModule, DataLocker dataLocker, TaskMapRepository taskMapRepository) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideGetTaskMapInfo(dataLocker, taskMapRepository));
    }

    @Override
    public GetTaskMapInfo get() {
        return provideGetTaskMapInfo(this.module, this.dataLockerProvider.get(), this.taskMapRepositoryProvider.get());
    }
}
