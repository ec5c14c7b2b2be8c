/*
 * Builds a TaskCountInteractor by passing the CityRepository to
 * TaskFilterModule.createObserveTaskCountChanges and rejecting a null result. The class name
 * mentions a loader, but the type produced is TaskCountInteractor.
 */
package app.taskfilter.di;

import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CityRepository;

public final class TaskFilterLoaderFactory implements Factory<TaskCountInteractor> {
  private final TaskFilterModule module;

  /**
   * The CityRepository comes from the type TaskCountRepositoryFactory returns, resolved on each
   * get().
   */
  private final Provider<CityRepository> taskCountRepository;

  private TaskFilterLoaderFactory(TaskFilterModule module,
      Provider<CityRepository> taskCountRepository) {
    this.module = module;
    this.taskCountRepository = taskCountRepository;
  }

  @Override
  public TaskCountInteractor get() {
    return provideTaskFilterLoader(module, taskCountRepository.get());
  }

  public static TaskFilterLoaderFactory create(TaskFilterModule module,
      Provider<CityRepository> taskCountRepository) {
    return new TaskFilterLoaderFactory(module, taskCountRepository);
  }

  public static TaskCountInteractor provideTaskFilterLoader(TaskFilterModule module,
      CityRepository taskCountRepository) {
    // If createObserveTaskCountChanges returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createObserveTaskCountChanges(taskCountRepository));
  }
}
