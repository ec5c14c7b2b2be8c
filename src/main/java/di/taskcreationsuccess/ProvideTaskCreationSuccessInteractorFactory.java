/*
 * Wraps the module's createInitInfo in a Dagger Factory. get() fetches the
 * TaskCreationSuccessRequest, and the static provideInteractor turns it into TaskCreationInitInfo
 * through the module, rejecting a null result.
 */
package di.taskcreationsuccess;

import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import taskcreation.init.TaskCreationInitInfo;

public final class ProvideTaskCreationSuccessInteractorFactory
        implements Factory<TaskCreationInitInfo> {
    private final TaskCreationSuccessModule module;

    /**
     * In the component, this is an InstanceFactory over the request passed to create, so every
     * get() sees that same request.
     */
    private final Provider<TaskCreationSuccessRequest> requestProvider;

    private ProvideTaskCreationSuccessInteractorFactory(
            final TaskCreationSuccessModule module,
            final Provider<TaskCreationSuccessRequest> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static ProvideTaskCreationSuccessInteractorFactory create(
            final TaskCreationSuccessModule module,
            final Provider<TaskCreationSuccessRequest> requestProvider) {
        return new ProvideTaskCreationSuccessInteractorFactory(module, requestProvider);
    }

    public static TaskCreationInitInfo provideInteractor(
            final TaskCreationSuccessModule instance, final TaskCreationSuccessRequest request) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.createInitInfo(request));
    }

    @Override
    public TaskCreationInitInfo get() {
        return provideInteractor(module, requestProvider.get());
    }
}
