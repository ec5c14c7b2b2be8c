/*
 * Builds TaskFilterPresenterFactory from a ResourceProvider and a TaskFilterReducer. Each get()
 * resolves both providers, passes them to TaskFilterModule.provideFilterPresenterFactory and
 * rejects a null result. The class name mentions a view model, but the type produced is
 * TaskFilterPresenterFactory.
 */
package app.taskfilter.di;

import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class TaskFilterViewModelFactory implements Factory<TaskFilterPresenterFactory> {
  private final TaskFilterModule module;

  /**
   * The field is named stateProvider but holds a Provider of ResourceProvider.
   */
  private final Provider<ResourceProvider> stateProvider;

  /**
   * TaskFilterReducerFactory supplies this reducer type, and TaskFilterControllerFactory asks for
   * it as well.
   */
  private final Provider<TaskFilterReducer> reducer;

  private TaskFilterViewModelFactory(TaskFilterModule module, Provider<ResourceProvider> stateProvider,
      Provider<TaskFilterReducer> reducer) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.reducer = reducer;
  }

  @Override
  public TaskFilterPresenterFactory get() {
    // Both providers are called on every get(): the ResourceProvider first, then the reducer.
    return provideTaskFilterViewModel(module, stateProvider.get(), reducer.get());
  }

  public static TaskFilterViewModelFactory create(TaskFilterModule module,
      Provider<ResourceProvider> stateProvider, Provider<TaskFilterReducer> reducer) {
    return new TaskFilterViewModelFactory(module, stateProvider, reducer);
  }

  public static TaskFilterPresenterFactory provideTaskFilterViewModel(TaskFilterModule module,
      ResourceProvider stateProvider, TaskFilterReducer reducer) {
    // checkNotNullFromProvides throws a NullPointerException if provideFilterPresenterFactory
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFilterPresenterFactory(stateProvider, reducer));
  }
}
