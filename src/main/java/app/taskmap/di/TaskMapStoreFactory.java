/*
 * Despite its name, this builds a TaskMapPresenterFactory, not a store, from the TaskMapReducer
 * via the TaskMapModule instance. get resolves the reducer provider on each call. The component
 * gives this factory and the controller factory the same memoized reducer provider, so the
 * presenter factory and the controller receive one reducer instance.
 */
package app.taskmap.di;

import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer;
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskMapStoreFactory implements Factory<TaskMapPresenterFactory> {
    private final TaskMapModule module;
    private final Provider<TaskMapReducer> reducerProvider;

    private TaskMapStoreFactory(TaskMapModule taskMapModule, Provider<TaskMapReducer> reducerProvider) {
        this.module = taskMapModule;
        this.reducerProvider = reducerProvider;
    }

    public static TaskMapStoreFactory create(TaskMapModule taskMapModule, Provider<TaskMapReducer> reducerProvider) {
        return new TaskMapStoreFactory(taskMapModule, reducerProvider);
    }

    /**
     * A null from the module throws NullPointerException rather than being returned as the
     * binding.
     */
    public static TaskMapPresenterFactory provideTaskMapPresenterFactory(TaskMapModule taskMapModule, TaskMapReducer taskMapReducer) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideTaskMapPresenterFactory(taskMapReducer));
    }

    @Override
    public TaskMapPresenterFactory get() {
        return provideTaskMapPresenterFactory(this.module, this.reducerProvider.get());
    }
}
