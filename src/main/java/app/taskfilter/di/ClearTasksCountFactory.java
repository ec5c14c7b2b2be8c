/*
 * Builds ClearTasksCount, the value TaskFilterControllerFactory receives as clearCountProvider.
 * Each get() resolves a DataLocker and a CityRepository and passes them to
 * TaskFilterModule.createClearTasksCount, and a null result is rejected.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CityRepository;

public final class ClearTasksCountFactory implements Factory<ClearTasksCount> {
  private final TaskFilterModule module;

  private final Provider<DataLocker> locker;

  /**
   * The CityRepository here is the type produced by TaskCountRepositoryFactory.
   */
  private final Provider<CityRepository> taskRepository;

  private ClearTasksCountFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskRepository) {
    this.module = module;
    this.locker = locker;
    this.taskRepository = taskRepository;
  }

  @Override
  public ClearTasksCount get() {
    // Both providers are asked again on every call, locker first and then taskRepository.
    return provideClearTasksCount(module, locker.get(), taskRepository.get());
  }

  public static ClearTasksCountFactory create(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CityRepository> taskRepository) {
    return new ClearTasksCountFactory(module, locker, taskRepository);
  }

  public static ClearTasksCount provideClearTasksCount(TaskFilterModule module, DataLocker locker,
      CityRepository taskRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never see null.
    return Preconditions.checkNotNullFromProvides(module.createClearTasksCount(locker, taskRepository));
  }
}
