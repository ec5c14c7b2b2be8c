/*
 * Builds the TaskComplaintPresenterFactory from a TaskComplaintReducer alone, through
 * TaskComplaintModule.providePresenterFactory. get() resolves the reducer provider and passes the
 * result, along with the stored module, to the static providePresenter.
 */
package taskcard.complaint.di;

import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer;
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskComplaintPresenterFactoryFactory implements Factory<TaskComplaintPresenterFactory> {

    private final TaskComplaintModule module;
    private final Provider<TaskComplaintReducer> reducerProvider;

    private TaskComplaintPresenterFactoryFactory(TaskComplaintModule module, Provider<TaskComplaintReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static TaskComplaintPresenterFactoryFactory create(TaskComplaintModule module, Provider<TaskComplaintReducer> reducerProvider) {
        return new TaskComplaintPresenterFactoryFactory(module, reducerProvider);
    }

    /**
     * Rejects a null result from the module with NullPointerException. The reducer argument is
     * passed on without a check.
     */
    public static TaskComplaintPresenterFactory providePresenter(TaskComplaintModule module, TaskComplaintReducer reducer) {
        return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer));
    }

    @Override
    public TaskComplaintPresenterFactory get() {
        // Because the reducer comes from a provider, the presenter factory receives whatever
        // instance that provider yields, whether shared or fresh.
        return providePresenter(module, reducerProvider.get());
    }
}
