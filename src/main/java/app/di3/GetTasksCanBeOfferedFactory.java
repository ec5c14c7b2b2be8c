/*
 * Supplies GetTasksCanBeOffered to Dagger from a TaskApi and AppSettings. get() resolves both
 * providers and passes them to TaskInteractorsModule.INSTANCE.provideGetTasksCanBeOffered, which
 * must return non-null.
 */
package app.di3;

import app.dto.TaskApi;
import app.prefs.AppSettings;
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTasksCanBeOfferedFactory implements Factory<GetTasksCanBeOffered> {
    /**
     * Resolved first in get(), because Java evaluates arguments left to right.
     */
    private final Provider<TaskApi> tasksRepositoryProvider;

    /**
     * Despite its name, this provides AppSettings, and it is resolved second on each call.
     */
    private final Provider<AppSettings> userProvider;

    private GetTasksCanBeOfferedFactory(Provider<TaskApi> tasksRepositoryProvider,
            Provider<AppSettings> userProvider) {
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        this.userProvider = userProvider;
    }

    /**
     * Parameters follow the constructor's order: the TaskApi provider first, then the AppSettings
     * provider.
     */
    public static GetTasksCanBeOfferedFactory create(Provider<TaskApi> tasksRepositoryProvider,
            Provider<AppSettings> userProvider) {
        return new GetTasksCanBeOfferedFactory(tasksRepositoryProvider, userProvider);
    }

    /**
     * Static, so it can be called with existing dependencies. A null result throws
     * NullPointerException.
     */
    public static GetTasksCanBeOffered provideGetTasksCanBeOffered(TaskApi tasksRepository, AppSettings user) {
        return Preconditions.checkNotNullFromProvides(TaskInteractorsModule.INSTANCE.provideGetTasksCanBeOffered(tasksRepository, user));
    }

    /**
     * Both providers are queried again on every call, and the module is invoked each time.
     */
    @Override
    public GetTasksCanBeOffered get() {
        return GetTasksCanBeOfferedFactory.provideGetTasksCanBeOffered(tasksRepositoryProvider.get(), userProvider.get());
    }
}
