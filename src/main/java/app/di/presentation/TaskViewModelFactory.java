package app.di.presentation;

import app.presentation.DalbeDexSuccessPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskdomain.TaskRepository;

/**
 * The bound type is DalbeDexSuccessPresenterFactory, which
 * module.dalbeDexSuccessPresenterFactory makes from a single TaskRepository.
 */
public final class TaskViewModelFactory implements Factory<DalbeDexSuccessPresenterFactory> {
    private final ProvidersModule module;
    private final Provider<TaskRepository> taskRepositoryProvider;

    private TaskViewModelFactory(
            ProvidersModule module, Provider<TaskRepository> taskRepositoryProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
    }

    public static TaskViewModelFactory create(
            ProvidersModule module, Provider<TaskRepository> taskRepositoryProvider) {
        return new TaskViewModelFactory(module, taskRepositoryProvider);
    }

    public static DalbeDexSuccessPresenterFactory provideTaskViewModel(ProvidersModule module, TaskRepository taskRepository) {
        return Preconditions.e(
                module.dalbeDexSuccessPresenterFactory(taskRepository));
    }

    @Override
    public DalbeDexSuccessPresenterFactory get() {
        return provideTaskViewModel(module, taskRepositoryProvider.get());
    }
}
