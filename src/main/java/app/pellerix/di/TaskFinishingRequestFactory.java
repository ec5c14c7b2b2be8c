/*
 * Exposes the TaskFinishingForCreatorRequest returned by the module's getRequest, which makes it
 * injectable without any other dependency.
 */
package app.pellerix.di;

import com.zalmefen.finishTask.TaskFinishingForCreatorRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskFinishingRequestFactory implements Factory<TaskFinishingForCreatorRequest> {
    private final FinishingByCreatorModule module;

    private TaskFinishingRequestFactory(FinishingByCreatorModule module) {
        this.module = module;
    }

    public static TaskFinishingRequestFactory create(FinishingByCreatorModule module) {
        return new TaskFinishingRequestFactory(module);
    }

    public static TaskFinishingForCreatorRequest provideTaskFinishingRequest(FinishingByCreatorModule instance) {
        // Unlike the other module calls in this package this one is a getter, but a null result
        // still causes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.getRequest());
    }

    @Override
    public TaskFinishingForCreatorRequest get() {
        // The module is read again on each call.
        return provideTaskFinishingRequest(module);
    }
}
