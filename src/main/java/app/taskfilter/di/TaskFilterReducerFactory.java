/*
 * Builds the TaskFilterReducer from a DataLocker and a CityRepository. Both
 * TaskFilterControllerFactory and TaskFilterViewModelFactory take the result as an input. Each
 * get() resolves the two providers, passes them to TaskFilterModule.createTaskFilterReducer and
 * rejects a null result.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CityRepository;

public final class TaskFilterReducerFactory implements Factory<TaskFilterReducer> {
  private final TaskFilterModule module;

  private final Provider<DataLocker> locker;

  /**
   * This shares the CityRepository type with CalculateTasksCountFactory and
   * ClearTasksCountFactory.
   */
  private final Provider<CityRepository> taskCountRepository;

  private TaskFilterReducerFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskCountRepository) {
    this.module = module;
    this.locker = locker;
    this.taskCountRepository = taskCountRepository;
  }

  @Override
  public TaskFilterReducer get() {
    // Both providers are asked again on every call, locker first, matching the module method's
    // parameter order.
    return provideTaskFilterReducer(module, locker.get(), taskCountRepository.get());
  }

  public static TaskFilterReducerFactory create(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskCountRepository) {
    return new TaskFilterReducerFactory(module, locker, taskCountRepository);
  }

  public static TaskFilterReducer provideTaskFilterReducer(TaskFilterModule module,
      DataLocker locker, CityRepository taskCountRepository) {
    // checkNotNullFromProvides throws when the module returns null, so consumers never receive a
    // null reducer.
    return Preconditions.checkNotNullFromProvides(module.createTaskFilterReducer(locker, taskCountRepository));
  }
}
