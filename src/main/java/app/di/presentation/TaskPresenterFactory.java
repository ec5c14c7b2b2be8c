package app.di.presentation;

import app.presentation.NavigationMenuController2;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskdomain.TaskInteractor;
import taskdomain.TaskRepository;

/**
 * Binds NavigationMenuController2, which module.taskPresenter builds from a TaskRepository, a
 * CachedThreadPoolDispatcher, BaseControllerDependencies and a TaskInteractor.
 */
public final class TaskPresenterFactory implements Factory<NavigationMenuController2> {
    private final ProvidersModule module;
    private final Provider<TaskRepository> taskRepositoryProvider;

    private final Provider<CachedThreadPoolDispatcher> schedulerProvider;

    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<TaskInteractor> taskInteractorProvider;

    /**
     * Stores providers rather than values, so nothing is resolved until get() runs.
     */
    private TaskPresenterFactory(
            ProvidersModule module, Provider<TaskRepository> taskRepositoryProvider,
            Provider<CachedThreadPoolDispatcher> schedulerProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<TaskInteractor> taskInteractorProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.controllerProvider = controllerProvider;
        this.taskInteractorProvider = taskInteractorProvider;
    }

    public static TaskPresenterFactory create(
            ProvidersModule module, Provider<TaskRepository> taskRepositoryProvider,
            Provider<CachedThreadPoolDispatcher> schedulerProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<TaskInteractor> taskInteractorProvider) {
        return new TaskPresenterFactory(module, taskRepositoryProvider, schedulerProvider, controllerProvider, taskInteractorProvider);
    }

    /**
     * Static, so the value can be built without a factory instance. get() routes through here, so
     * both paths make the same module call.
     */
    public static NavigationMenuController2 provideTaskPresenter(ProvidersModule module, TaskRepository taskRepository, CachedThreadPoolDispatcher scheduler, BaseControllerDependencies controller2,
                                                            TaskInteractor taskInteractor) {
        return Preconditions.e(
                module.taskPresenter(taskRepository, scheduler, controller2, taskInteractor));
    }

    @Override
    public NavigationMenuController2 get() {
        return provideTaskPresenter(module, taskRepositoryProvider.get(), schedulerProvider.get(), controllerProvider.get(), taskInteractorProvider.get());
    }
}
