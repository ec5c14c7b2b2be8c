/*
 * Builds an UpdateTaskMap from a DataLocker and the TaskMapStateRepository through the
 * TaskMapModule instance. Unlike InitTaskMap, it receives no TaskMapRepository. get resolves both
 * providers on every call and hands them to provideUpdateTaskMap, which throws
 * NullPointerException if the module returns null.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.map.interactors.UpdateTaskMap;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapStateRepository;

public final class UpdateTaskMapFactory implements Factory<UpdateTaskMap> {
    private final TaskMapModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * The field is typed TaskMapStateRepository despite its name. In the component it is the
     * memoized provider shared with InitTaskMap and the reducer.
     */
    private final Provider<TaskMapStateRepository> taskMapWriterProvider;

    private UpdateTaskMapFactory(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapStateRepository> taskMapWriterProvider) {
        this.module = taskMapModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskMapWriterProvider = taskMapWriterProvider;
    }

    public static UpdateTaskMapFactory create(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapStateRepository> taskMapWriterProvider) {
        return new UpdateTaskMapFactory(taskMapModule, dataLockerProvider, taskMapWriterProvider);
    }

    public static UpdateTaskMap provideUpdateTaskMap(TaskMapModule taskMapModule, DataLocker dataLocker, TaskMapStateRepository taskMapStateRepository) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideUpdateTaskMap(dataLocker, taskMapStateRepository));
    }

    @Override
    public UpdateTaskMap get() {
        // If the memoized state repository has not been asked for yet, this call creates it on
        // first use.
        return provideUpdateTaskMap(this.module, this.dataLockerProvider.get(), this.taskMapWriterProvider.get());
    }
}
