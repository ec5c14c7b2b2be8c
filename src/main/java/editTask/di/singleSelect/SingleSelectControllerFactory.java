/*
 * Builds a SingleSelectController from five dependencies and hands them to the module's
 * provideController. They are the base controller dependencies, the dispatcher, the reducer, and
 * the init and update interactors. get resolves every provider in that fixed order on each call
 * and keeps no state of its own. The component wraps this factory in DoubleCheck, so the
 * controller is built once per component.
 */
package editTask.di.singleSelect;

import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.InitSingleSelect;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.UpdateSingleSelect;
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleSelectControllerFactory implements Factory<SingleSelectController> {
  private final SingleSelectModule component;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<SingleSelectReducer> reducerProvider;

  private final Provider<InitSingleSelect> initProvider;

  private final Provider<UpdateSingleSelect> updateProvider;

  private SingleSelectControllerFactory(SingleSelectModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<SingleSelectReducer> reducerProvider, Provider<InitSingleSelect> initProvider,
      Provider<UpdateSingleSelect> updateProvider) {
    this.component = component;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
  }

  public static SingleSelectControllerFactory create(SingleSelectModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<SingleSelectReducer> reducerProvider, Provider<InitSingleSelect> initProvider,
      Provider<UpdateSingleSelect> updateProvider) {
    return new SingleSelectControllerFactory(component, controllerProvider, osProvider, reducerProvider, initProvider, updateProvider);
  }

  /**
   * Being static, this method lets callers invoke the module with already resolved values without
   * creating a factory instance. It applies the same null check that get relies on.
   */
  public static SingleSelectController provideSingleSelectController(SingleSelectModule component,
      BaseControllerDependencies controller, CachedThreadPoolDispatcher dispatcher,
      SingleSelectReducer reducer, InitSingleSelect init, UpdateSingleSelect update) {
    // The five values are forwarded positionally, so their order must match provideController's
    // parameters. A null controller throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideController(controller, dispatcher, reducer, init, update));
  }

  @Override
  public SingleSelectController get() {
    // Each call runs get on all five providers, so any unmemoized provider, such as the
    // AppComponent-backed ones, is queried again even when the others return cached objects.
    return provideSingleSelectController(component, controllerProvider.get(), osProvider.get(), reducerProvider.get(), initProvider.get(), updateProvider.get());
  }
}
