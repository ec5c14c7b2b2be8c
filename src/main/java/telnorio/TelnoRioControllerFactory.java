/*
 * Assembles a TelnoRioController from eight dependencies and passes them to the module's
 * createController. They are the base controller dependencies, the dispatcher, the reducer, a
 * ChangeSignalInteractor, the GetEditTask and UpdateEditTask interactors, a ResourceProvider and
 * the EditTaskRequest. create stores the module and the eight providers. get resolves all of them
 * in declaration order and delegates to the static provideTelnoRioController, which rejects a null
 * controller. Nothing is cached here, so repeated get calls build new controllers unless the
 * factory is wrapped by its caller.
 */
package telnorio;

import app.resources.ResourceProvider;
import com.zalmefen.editTask.EditTaskRequest;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelnoRioControllerFactory implements Factory<TelnoRioController> {
  private final TelnoRioModule component;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TelnoRioReducer> reducerProvider;

  private final Provider<ChangeSignalInteractor> interactorProvider;

  private final Provider<GetEditTask> getEditTaskProvider;

  private final Provider<UpdateEditTask> updateEditTaskProvider;

  /**
   * This provider yields the ResourceProvider that createController receives as its resources
   * argument.
   */
  private final Provider<ResourceProvider> routerProvider;

  /**
   * The request is resolved on each get, so every controller gets whatever request the provider
   * yields at the moment that controller is built.
   */
  private final Provider<EditTaskRequest> requestProvider;

  private TelnoRioControllerFactory(TelnoRioModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TelnoRioReducer> reducerProvider,
      Provider<ChangeSignalInteractor> interactorProvider,
      Provider<GetEditTask> getEditTaskProvider,
      Provider<UpdateEditTask> updateEditTaskProvider,
      Provider<ResourceProvider> routerProvider,
      Provider<EditTaskRequest> requestProvider) {
    this.component = component;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.interactorProvider = interactorProvider;
    this.getEditTaskProvider = getEditTaskProvider;
    this.updateEditTaskProvider = updateEditTaskProvider;
    this.routerProvider = routerProvider;
    this.requestProvider = requestProvider;
  }

  public static TelnoRioControllerFactory create(
      TelnoRioModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TelnoRioReducer> reducerProvider,
      Provider<ChangeSignalInteractor> interactorProvider,
      Provider<GetEditTask> getEditTaskProvider,
      Provider<UpdateEditTask> updateEditTaskProvider,
      Provider<ResourceProvider> routerProvider, Provider<EditTaskRequest> requestProvider) {
    return new TelnoRioControllerFactory(component, controllerProvider, osProvider, reducerProvider, interactorProvider, getEditTaskProvider, updateEditTaskProvider, routerProvider, requestProvider);
  }

  /**
   * Arguments are forwarded positionally in createController's parameter order, so swapping two of
   * the same type, such as the interactors, would compile but wire them wrongly. A null result
   * throws a NullPointerException.
   */
  public static TelnoRioController provideTelnoRioController(
      TelnoRioModule component, BaseControllerDependencies controller,
      CachedThreadPoolDispatcher dispatcher, TelnoRioReducer reducer,
      ChangeSignalInteractor interactor, GetEditTask getEditTask, UpdateEditTask updateEditTask,
      ResourceProvider resources, EditTaskRequest request) {
    return Preconditions.checkNotNullFromProvides(component.createController(controller, dispatcher, reducer, interactor, getEditTask, updateEditTask, resources, request));
  }

  @Override
  public TelnoRioController get() {
    // If any provider's get throws, the exception propagates before createController runs, and
    // providers later in the list are not resolved.
    return provideTelnoRioController(component, controllerProvider.get(), osProvider.get(), reducerProvider.get(), interactorProvider.get(), getEditTaskProvider.get(), updateEditTaskProvider.get(), routerProvider.get(), requestProvider.get());
  }
}
