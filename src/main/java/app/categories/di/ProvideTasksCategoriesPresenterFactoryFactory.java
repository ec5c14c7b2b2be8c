/*
 * A Dagger Factory over TasksCategoriesModule. create stores the module and two providers. get()
 * reads both providers and delegates to the static providePresenterFactory, which calls the module
 * and rejects a null result.
 */
package app.categories.di;

import app.resources.ResourceProvider;
import app.zenreRia.di.TasksCategoriesModule;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the categories page's presenter factory from the resources and the page's reducer.
 */
public final class ProvideTasksCategoriesPresenterFactoryFactory implements Factory<TasksCategoriesPresenterFactory> {
  private final TasksCategoriesModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<TasksCategoriesEditorReducer> reducerProvider;

  private ProvideTasksCategoriesPresenterFactoryFactory(TasksCategoriesModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<TasksCategoriesEditorReducer> reducerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TasksCategoriesPresenterFactory get() {
    // Both providers are read on every get(), so each call asks the module again and may receive a
    // new presenter factory.
    return providePresenterFactory(module, resourcesProvider.get(), reducerProvider.get());
  }

  public static ProvideTasksCategoriesPresenterFactoryFactory create(TasksCategoriesModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<TasksCategoriesEditorReducer> reducerProvider) {
    return new ProvideTasksCategoriesPresenterFactoryFactory(module, resourcesProvider, reducerProvider);
  }

  /**
   * Being static, it can be called with ready values and no Factory instance.
   * checkNotNullFromProvides throws NullPointerException if the module's providePresenterFactory
   * returns null.
   */
  public static TasksCategoriesPresenterFactory providePresenterFactory(TasksCategoriesModule module,
      ResourceProvider resources, TasksCategoriesEditorReducer reducer) {
    return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(resources, reducer));
  }
}
