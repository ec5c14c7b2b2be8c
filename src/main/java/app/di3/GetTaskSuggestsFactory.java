/*
 * Produces GetTaskSuggests for Dagger. get() resolves a TaskApi and delegates to
 * TaskInteractorsModule.INSTANCE.provideGetTaskSuggests, whose result is null-checked.
 */
package app.di3;

import app.dto.TaskApi;
import com.zalmefen.network.interactors.tasks.GetTaskSuggests;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTaskSuggestsFactory implements Factory<GetTaskSuggests> {
    /**
     * Read once per get() call and never cached.
     */
    private final Provider<TaskApi> provider;

    private GetTaskSuggestsFactory(Provider<TaskApi> provider) {
        this.provider = provider;
    }

    public static GetTaskSuggestsFactory create(Provider<TaskApi> provider) {
        return new GetTaskSuggestsFactory(provider);
    }

    /**
     * Static, so it works with any TaskApi without a factory instance. A null result throws
     * NullPointerException.
     */
    public static GetTaskSuggests provideGetTaskSuggests(TaskApi taskApi) {
        return Preconditions.checkNotNullFromProvides(TaskInteractorsModule.INSTANCE.provideGetTaskSuggests(taskApi));
    }

    /**
     * Nothing is kept between calls; each one goes through the module again.
     */
    @Override
    public GetTaskSuggests get() {
        return GetTaskSuggestsFactory.provideGetTaskSuggests(provider.get());
    }
}
