/*
 * Produces the subcategories repository by handing a RepositoryDelegate to the module's
 * provideTasksSubcategoriesRepository. get pulls the delegate from its provider on every call, and
 * newInstance rejects a null repository with a NullPointerException.
 */
package app.subcategories.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubcategoriesRepositoryFactory implements Factory<TasksSubcategoriesRepository> {
  private final TasksSubcategoriesModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private SubcategoriesRepositoryFactory(TasksSubcategoriesModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static SubcategoriesRepositoryFactory create(TasksSubcategoriesModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new SubcategoriesRepositoryFactory(module, delegateProvider);
  }

  public static TasksSubcategoriesRepository newInstance(TasksSubcategoriesModule module,
      RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(module.provideTasksSubcategoriesRepository(delegate));
  }

  @Override
  public TasksSubcategoriesRepository get() {
    // Nothing is cached here, so two gets mean two module calls. A single shared repository has to
    // come from a caching wrapper around this factory or from the module itself.
    return newInstance(module, delegateProvider.get());
  }
}
