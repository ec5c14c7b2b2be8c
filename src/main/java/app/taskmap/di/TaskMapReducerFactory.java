/*
 * Builds the TaskMapReducer from a DataLocker, the TaskMapRepository, the TaskMapStateRepository
 * and a CategoryPinIconCache, going through the TaskMapModule instance. get resolves the four
 * providers in declaration order and passes them with the module to provideTaskMapReducer. The
 * controller factory and the presenter factory both consume the reducer, and in the component it
 * sits behind a memoizing provider, so both receive one instance.
 */
package app.taskmap.di;

import app.imageLoading.CategoryPinIconCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import oblaRen.TaskMapRepository;
import oblaRen.TaskMapStateRepository;

public final class TaskMapReducerFactory implements Factory<TaskMapReducer> {
    private final TaskMapModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskMapRepository> taskMapRepositoryProvider;
    /**
     * The field is named writer but typed as TaskMapStateRepository. The component passes the same
     * memoized provider it gives InitTaskMap and UpdateTaskMap.
     */
    private final Provider<TaskMapStateRepository> taskMapWriterProvider;
    /**
     * Within the component, this reducer is the only consumer of the CategoryPinIconCache
     * provider.
     */
    private final Provider<CategoryPinIconCache> servicesProvider;

    private TaskMapReducerFactory(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<TaskMapStateRepository> taskMapWriterProvider, Provider<CategoryPinIconCache> servicesProvider) {
        this.module = taskMapModule;
        this.dataLockerProvider = dataLockerProvider;
        this.taskMapRepositoryProvider = taskMapRepositoryProvider;
        this.taskMapWriterProvider = taskMapWriterProvider;
        this.servicesProvider = servicesProvider;
    }

    public static TaskMapReducerFactory create(TaskMapModule taskMapModule, Provider<DataLocker> dataLockerProvider, Provider<TaskMapRepository> taskMapRepositoryProvider, Provider<TaskMapStateRepository> taskMapWriterProvider, Provider<CategoryPinIconCache> servicesProvider) {
        return new TaskMapReducerFactory(taskMapModule, dataLockerProvider, taskMapRepositoryProvider, taskMapWriterProvider, servicesProvider);
    }

    /**
     * A null from provideTaskMapReducer throws NullPointerException here instead of propagating.
     */
    public static TaskMapReducer provideTaskMapReducer(TaskMapModule taskMapModule, DataLocker dataLocker, TaskMapRepository taskMapRepository, TaskMapStateRepository taskMapStateRepository, CategoryPinIconCache categoryPinIconCache) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideTaskMapReducer(dataLocker, taskMapRepository, taskMapStateRepository, categoryPinIconCache));
    }

    @Override
    public TaskMapReducer get() {
        return provideTaskMapReducer(this.module, this.dataLockerProvider.get(), this.taskMapRepositoryProvider.get(), this.taskMapWriterProvider.get(), this.servicesProvider.get());
    }
}
