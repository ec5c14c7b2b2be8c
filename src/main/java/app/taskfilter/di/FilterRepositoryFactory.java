/*
 * Builds the SkillRepository by passing a RepositoryDelegate to
 * TaskFilterModule.provideFilterConfigRepository and rejecting a null result. CalculateTasksCount,
 * ApplyTaskFilterSettings and ClearTaskFilterSettings each take it as filterRepository.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.SkillRepository;

public final class FilterRepositoryFactory implements Factory<SkillRepository> {
  private final TaskFilterModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private FilterRepositoryFactory(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SkillRepository get() {
    // The delegate is fetched anew on each get(), so this factory holds no repository of its own.
    return provideFilterRepository(module, delegateProvider.get());
  }

  public static FilterRepositoryFactory create(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new FilterRepositoryFactory(module, delegateProvider);
  }

  public static SkillRepository provideFilterRepository(TaskFilterModule module,
      RepositoryDelegate delegateProvider) {
    // The class is named for a filter repository, but it returns a SkillRepository from
    // provideFilterConfigRepository. A null from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.provideFilterConfigRepository(delegateProvider));
  }
}
