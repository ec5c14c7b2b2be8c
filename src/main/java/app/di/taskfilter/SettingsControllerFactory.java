/*
 * Wires the task filter SettingsController, the widest node in this package, from nine
 * dependencies. They cover base controller plumbing, the filter change, clear and initialise
 * interactors, a request handler, a task count interactor, a CachedThreadPoolDispatcher, the
 * settings reducer and an internet error state changer. get() resolves every provider in field
 * order and passes the results, with the TaskFilterSettingsModule, to provideController.
 * provideController forwards them to the module's provideSettingsController and null-checks the
 * answer. Its InitTaskFilterSettings and TaskFilterSettingsReducer inputs are the types that
 * InitTaskFilterSettingsFactory and TaskFilterSettingsReducerFactory produce.
 */
package app.di.taskfilter;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger;
import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsController;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsControllerFactory implements Factory<SettingsController> {
  private final TaskFilterSettingsModule module;

  private final Provider<BaseControllerDependencies> arg0Provider;

  private final Provider<ChangeFilterSettings> arg1Provider;

  private final Provider<TaskFilterRequestHandler> arg2Provider;

  private final Provider<TaskCountInteractor> arg3Provider;

  private final Provider<ClearTaskFilterSettings> arg4Provider;

  /**
   * Matches the type InitTaskFilterSettingsFactory supplies.
   */
  private final Provider<InitTaskFilterSettings> arg5Provider;

  private final Provider<CachedThreadPoolDispatcher> arg6Provider;

  /**
   * Matches the type TaskFilterSettingsReducerFactory supplies. TaskFilterSettingsPresenterFactory
   * takes the same type, so the controller and presenter can share one reducer if the same
   * provider is passed to both.
   */
  private final Provider<TaskFilterSettingsReducer> arg7Provider;

  private final Provider<InternetErrorStateChanger> arg8Provider;

  /**
   * Holds providers only; nothing is resolved until get().
   */
  private SettingsControllerFactory(
      TaskFilterSettingsModule module,
      Provider<BaseControllerDependencies> arg0Provider,
      Provider<ChangeFilterSettings> arg1Provider,
      Provider<TaskFilterRequestHandler> arg2Provider,
      Provider<TaskCountInteractor> arg3Provider,
      Provider<ClearTaskFilterSettings> arg4Provider,
      Provider<InitTaskFilterSettings> arg5Provider,
      Provider<CachedThreadPoolDispatcher> arg6Provider,
      Provider<TaskFilterSettingsReducer> arg7Provider,
      Provider<InternetErrorStateChanger> arg8Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
  }

  public static SettingsControllerFactory create(
      TaskFilterSettingsModule module,
      Provider<BaseControllerDependencies> arg0Provider,
      Provider<ChangeFilterSettings> arg1Provider,
      Provider<TaskFilterRequestHandler> arg2Provider,
      Provider<TaskCountInteractor> arg3Provider,
      Provider<ClearTaskFilterSettings> arg4Provider,
      Provider<InitTaskFilterSettings> arg5Provider,
      Provider<CachedThreadPoolDispatcher> arg6Provider,
      Provider<TaskFilterSettingsReducer> arg7Provider,
      Provider<InternetErrorStateChanger> arg8Provider) {
    return new SettingsControllerFactory(module, arg0Provider, arg1Provider, arg2Provider, arg3Provider,
        arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider);
  }

  /**
   * Can be used without a factory instance; it only forwards its arguments to the module and
   * null-checks the result.
   */
  public static SettingsController provideController(
      TaskFilterSettingsModule instance,
      BaseControllerDependencies baseControllerDependencies,
      ChangeFilterSettings changeFilterSettings,
      TaskFilterRequestHandler taskFilterRequestHandler,
      TaskCountInteractor taskCountInteractor,
      ClearTaskFilterSettings clearTaskFilterSettings,
      InitTaskFilterSettings initTaskFilterSettings,
      CachedThreadPoolDispatcher cachedThreadPoolDispatcher,
      TaskFilterSettingsReducer taskFilterSettingsReducer,
      InternetErrorStateChanger internetErrorStateChanger) {
    // A NullPointerException here means the module's provideSettingsController returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsController(baseControllerDependencies, changeFilterSettings,
        taskFilterRequestHandler, taskCountInteractor, clearTaskFilterSettings, initTaskFilterSettings,
        cachedThreadPoolDispatcher, taskFilterSettingsReducer, internetErrorStateChanger));
  }

  @Override
  public SettingsController get() {
    // Each get() makes nine provider calls, left to right from arg0 to arg8. A provider that
    // throws stops the rest from being resolved.
    return provideController(module, arg0Provider.get(), arg1Provider.get(), arg2Provider.get(),
        arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(),
        arg8Provider.get());
  }
}
