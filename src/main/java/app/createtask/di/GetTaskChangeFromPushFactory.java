/*
 * Passes a DataLocker, a TaskRepository and an ApplicationEventSource, in that order, to
 * TelroVanCreatingModule.provideGetTaskChangeFromPush. The static provide makes the module call
 * and throws NullPointerException on a null result. get is the path the component uses, and it
 * resolves all three dependencies on every call. Nothing is cached here; the component's
 * DoubleCheck wrapper is what keeps a single instance per component.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskChangeFromPushForTelroVanCreating;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.TaskRepository;

/**
 * Builds GetTaskChangeFromPushForTelroVanCreating from a DataLocker, the task repository and an
 * ApplicationEventSource. The component supplies the event source from FcmDependencies rather than
 * AppComponent.
 */
public final class GetTaskChangeFromPushFactory implements Factory<GetTaskChangeFromPushForTelroVanCreating> {

    private final TelroVanCreatingModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<TaskRepository> taskRepositoryProvider;

    /**
     * This provider is the one whose source is FcmDependencies. The lookup is lazy, so a null
     * registration there fails with NullPointerException during get rather than when the component
     * is created.
     */
    private final Provider<ApplicationEventSource> eventSourceProvider;

    private GetTaskChangeFromPushFactory(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskRepository> taskRepositoryProvider,
            Provider<ApplicationEventSource> eventSourceProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.eventSourceProvider = eventSourceProvider;
    }

    public static GetTaskChangeFromPushFactory create(TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskRepository> taskRepositoryProvider,
            Provider<ApplicationEventSource> eventSourceProvider) {
        return new GetTaskChangeFromPushFactory(module, lockerProvider, taskRepositoryProvider, eventSourceProvider);
    }

    public static GetTaskChangeFromPushForTelroVanCreating provide(TelroVanCreatingModule module,
            DataLocker locker,
            TaskRepository taskRepository,
            ApplicationEventSource eventSource) {
        GetTaskChangeFromPushForTelroVanCreating tmp = module.provideGetTaskChangeFromPush(locker, taskRepository, eventSource);
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public GetTaskChangeFromPushForTelroVanCreating get() {
        // Dependencies are resolved left to right: if the locker or repository provider throws,
        // the event source is never requested and the module is not called.
        return provide(module, lockerProvider.get(), taskRepositoryProvider.get(), eventSourceProvider.get());
    }
}
