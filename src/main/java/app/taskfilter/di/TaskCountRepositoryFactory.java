/*
 * Builds the CityRepository used by the count interactors, the reducer and CalculateTasksCount.
 * Each get() passes a RepositoryDelegate to TaskFilterModule.provideTaskCountRepository and
 * rejects a null result.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CityRepository;

public final class TaskCountRepositoryFactory implements Factory<CityRepository> {
  private final TaskFilterModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private TaskCountRepositoryFactory(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CityRepository get() {
    // The delegate is resolved on each call and not stored, so every get() goes through the module
    // again.
    return provideTaskCountRepository(module, delegateProvider.get());
  }

  public static TaskCountRepositoryFactory create(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new TaskCountRepositoryFactory(module, delegateProvider);
  }

  public static CityRepository provideTaskCountRepository(TaskFilterModule module,
      RepositoryDelegate delegateProvider) {
    // checkNotNullFromProvides throws if the module returns null. Each consumer that is handed
    // this CityRepository therefore gets a real object.
    return Preconditions.checkNotNullFromProvides(module.provideTaskCountRepository(delegateProvider));
  }
}
