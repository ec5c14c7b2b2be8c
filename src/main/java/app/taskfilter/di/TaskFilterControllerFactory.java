/*
 * Assembles TaskFilterController, the top of the filter page's dependency graph built by this
 * package. The factory holds eight providers: five interactors (SettingsInteractor,
 * CalculateTasksCount, ApplyTaskFilterSettings, ClearTasksCount and IsPlaceLocated), a
 * CachedThreadPoolDispatcher, TaskFilterReducer and BaseControllerDependencies. Each get()
 * resolves all eight, so every interactor factory runs first, and then passes them to
 * TaskFilterModule.createTaskFilterController, rejecting a null result.
 * TaskFilterRequestHandlerFactory then wraps the controller produced here.
 */
package app.taskfilter.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount;
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated;
import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor;
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskFilterControllerFactory implements Factory<TaskFilterController> {
  private final TaskFilterModule module;

  /**
   * The field is named presenterProvider but yields the SettingsInteractor built by
   * TaskFilterInteractorFactory.
   */
  private final Provider<SettingsInteractor> presenterProvider;

  private final Provider<CalculateTasksCount> countProvider;

  /**
   * This settingsProvider supplies ApplyTaskFilterSettings. It is not the AppSettings provider of
   * the same name in the interactor factories.
   */
  private final Provider<ApplyTaskFilterSettings> settingsProvider;

  private final Provider<ClearTasksCount> clearCountProvider;

  private final Provider<IsPlaceLocated> locatedProvider;

  /**
   * The name speaks of connectivity, but the type is CachedThreadPoolDispatcher, and it is passed
   * through unchanged.
   */
  private final Provider<CachedThreadPoolDispatcher> connectivityProvider;

  /**
   * TaskFilterViewModelFactory also asks for a TaskFilterReducer. Whether both receive the same
   * instance depends on how this provider is scoped.
   */
  private final Provider<TaskFilterReducer> reducerProvider;

  /**
   * The field is named controllerProvider but yields BaseControllerDependencies, not a controller.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private TaskFilterControllerFactory(TaskFilterModule module,
      Provider<SettingsInteractor> presenterProvider, Provider<CalculateTasksCount> countProvider,
      Provider<ApplyTaskFilterSettings> settingsProvider, Provider<ClearTasksCount> clearCountProvider,
      Provider<IsPlaceLocated> locatedProvider, Provider<CachedThreadPoolDispatcher> connectivityProvider,
      Provider<TaskFilterReducer> reducerProvider, Provider<BaseControllerDependencies> controllerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.countProvider = countProvider;
    this.settingsProvider = settingsProvider;
    this.clearCountProvider = clearCountProvider;
    this.locatedProvider = locatedProvider;
    this.connectivityProvider = connectivityProvider;
    this.reducerProvider = reducerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TaskFilterController get() {
    // All eight providers are resolved left to right before the module is called. A failure in any
    // of them, for example in CalculateTasksCount's own chain, stops the controller from being
    // built.
    return provideTaskFilterController(module, presenterProvider.get(), countProvider.get(), settingsProvider.get(), clearCountProvider.get(), locatedProvider.get(), connectivityProvider.get(), reducerProvider.get(), controllerProvider.get());
  }

  public static TaskFilterControllerFactory create(TaskFilterModule module,
      Provider<SettingsInteractor> presenterProvider, Provider<CalculateTasksCount> countProvider,
      Provider<ApplyTaskFilterSettings> settingsProvider, Provider<ClearTasksCount> clearCountProvider,
      Provider<IsPlaceLocated> locatedProvider, Provider<CachedThreadPoolDispatcher> connectivityProvider,
      Provider<TaskFilterReducer> reducerProvider, Provider<BaseControllerDependencies> controllerProvider) {
    return new TaskFilterControllerFactory(module, presenterProvider, countProvider, settingsProvider, clearCountProvider, locatedProvider, connectivityProvider, reducerProvider, controllerProvider);
  }

  public static TaskFilterController provideTaskFilterController(TaskFilterModule module,
      SettingsInteractor presenterProvider, CalculateTasksCount countProvider,
      ApplyTaskFilterSettings settingsProvider, ClearTasksCount clearCountProvider,
      IsPlaceLocated locatedProvider, CachedThreadPoolDispatcher connectivityProvider,
      TaskFilterReducer reducerProvider, BaseControllerDependencies controllerProvider) {
    // The values go to createTaskFilterController in the declared order. A null from the module
    // makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.createTaskFilterController(presenterProvider, countProvider, settingsProvider, clearCountProvider, locatedProvider, connectivityProvider, reducerProvider, controllerProvider));
  }
}
