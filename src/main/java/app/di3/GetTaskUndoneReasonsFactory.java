/*
 * Creates GetTaskUndoneReasons for Dagger. A TaskApi resolved from the provider is handed to
 * TaskInteractorsModule.INSTANCE.provideGetTaskUndoneReasons, and a null result is rejected with
 * NullPointerException.
 */
package app.di3;

import app.dto.TaskApi;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTaskUndoneReasonsFactory implements Factory<GetTaskUndoneReasons> {
    /**
     * Resolved lazily in get(); the constructor only stores it.
     */
    private final Provider<TaskApi> provider;

    private GetTaskUndoneReasonsFactory(Provider<TaskApi> provider) {
        this.provider = provider;
    }

    /**
     * The only way to obtain a factory, because the constructor is private.
     */
    public static GetTaskUndoneReasonsFactory create(Provider<TaskApi> provider) {
        return new GetTaskUndoneReasonsFactory(provider);
    }

    /**
     * Static entry point for callers that already hold a TaskApi.
     */
    public static GetTaskUndoneReasons provideGetTaskUndoneReasons(TaskApi taskApi) {
        return Preconditions.checkNotNullFromProvides(TaskInteractorsModule.INSTANCE.provideGetTaskUndoneReasons(taskApi));
    }

    /**
     * Each call resolves the TaskApi and calls the module again, so this class keeps no
     * GetTaskUndoneReasons.
     */
    @Override
    public GetTaskUndoneReasons get() {
        return GetTaskUndoneReasonsFactory.provideGetTaskUndoneReasons(provider.get());
    }
}
