/*
 * Builds an InitTaskMap from a DataLocker, a TaskMapRepository and a TaskMapStateRepository by
 * delegating to the TaskMapModule instance given at creation. The factory keeps providers rather
 * than values, so each get calls all three providers and the module again. Reuse of one result has
 * to come from whatever wraps this factory, as the DoubleCheck in TaskMapComponent does.
 */
package app.taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.map.interactors.InitTaskMap;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapRepository;
import oblaRen.TaskMapStateRepository;

public final class InitTaskMapFactory implements Factory<InitTaskMap> {
    /**
     * The module is kept as an instance because provideInitTaskMap is an instance method of
     * TaskMapModule, not a call on a singleton.
     */
    private final TaskMapModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskMapRepository> taskMapRepositoryProvider;
    /**
     * Despite its name, this provider yields the TaskMapStateRepository that InitTaskMap receives
     * alongside the read-side TaskMapRepository.
     */
    private final Provider<TaskMapStateRepository> taskMapWriterProvider;

    private InitTaskMapFactory(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<TaskMapStateRepository> taskMapWriterProvider) {
        this.module = taskMapModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskMapRepositoryProvider = taskMapRepositoryProvider;
        this.taskMapWriterProvider = taskMapWriterProvider;
    }

    public static InitTaskMapFactory create(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<TaskMapStateRepository> taskMapWriterProvider) {
        return new InitTaskMapFactory(taskMapModule, dataLockerProvider, taskMapRepositoryProvider, taskMapWriterProvider);
    }

    /**
     * The arguments reach the module in the order that get reads the providers. A null result
     * throws NullPointerException instead of being returned.
     */
    public static InitTaskMap provideInitTaskMap(TaskMapModule taskMapModule, DataLocker dataLocker, TaskMapRepository taskMapRepository, TaskMapStateRepository taskMapStateRepository) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideInitTaskMap(dataLocker, taskMapRepository, taskMapStateRepository));
    }

    @Override
    public InitTaskMap get() {
        return provideInitTaskMap(this.module, this.dataLockerProvider.get(), this.taskMapRepositoryProvider.get(), this.taskMapWriterProvider.get());
    }
}
