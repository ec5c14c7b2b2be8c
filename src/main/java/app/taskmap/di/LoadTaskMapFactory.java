/*
 * Builds a LoadTaskMap from a DataLocker, a TaskMapRepository and a GetTask by delegating to a
 * TaskMapModule instance. On every call, get reads the three providers in field order and passes
 * the values, with the module, to the static provideLoadTaskMap. This class keeps no result, and
 * the component wraps it in DoubleCheck so that one instance is reused.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.taskCardImpl.features.map.interactors.LoadTaskMap;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapRepository;

public final class LoadTaskMapFactory implements Factory<LoadTaskMap> {
    private final TaskMapModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskMapRepository> taskMapRepositoryProvider;
    /**
     * In TaskMapComponent this is the GetTaskProvider adapter, which reads AppComponent.getTask on
     * each call.
     */
    private final Provider<GetTask> getTaskProvider;

    private LoadTaskMapFactory(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<GetTask> getTaskProvider) {
        this.module = taskMapModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskMapRepositoryProvider = taskMapRepositoryProvider;
        this.getTaskProvider = getTaskProvider;
    }

    public static LoadTaskMapFactory create(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<GetTask> getTaskProvider) {
        return new LoadTaskMapFactory(taskMapModule, dataLockerProvider, taskMapRepositoryProvider, getTaskProvider);
    }

    /**
     * If the module returns null, this throws a NullPointerException, so a caller never receives a
     * null LoadTaskMap.
     */
    public static LoadTaskMap provideLoadTaskMap(TaskMapModule taskMapModule, DataLocker dataLocker, TaskMapRepository taskMapRepository, GetTask getTask) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideLoadTaskMap(dataLocker, taskMapRepository, getTask));
    }

    @Override
    public LoadTaskMap get() {
        return provideLoadTaskMap(this.module, this.dataLockerProvider.get(), this.taskMapRepositoryProvider.get(), this.getTaskProvider.get());
    }
}
