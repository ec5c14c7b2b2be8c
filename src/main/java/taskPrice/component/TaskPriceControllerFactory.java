/*
 * Adapts TaskPriceModule.provideController to the Provider interface. It gathers ten dependencies:
 * base controller dependencies, a dispatcher, the reducer, four interactors, a ResourceProvider
 * and the isSbr check. In DaggerTaskPriceComponent the reducer, the interactor and the isSbr
 * providers are memoized, so the controller receives the same instances the presenter factory and
 * other consumers see. The other three come from AppComponent adapters that look up their object
 * on each call. The factory itself is memoized by the component, so one controller exists per
 * component.
 */
package taskPrice.component;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.price.interactors.GetTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.InitTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.LoadTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer;
import com.zalmefen.editTaskImpl.pages.price.interactors.UpdateTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskPriceControllerFactory implements Factory<TaskPriceController> {
  private final TaskPriceModule module;

  /**
   * Holds the BaseControllerDependencies source; it is passed as the module's first data argument.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TaskPriceReducer> reducerProvider;

  private final Provider<LoadTaskPrice> loadTaskPriceProvider;

  private final Provider<InitTaskPrice> initTaskPriceProvider;

  private final Provider<UpdateTaskPrice> updateTaskPriceProvider;

  private final Provider<GetTaskPrice> getTaskPriceProvider;

  /**
   * Holds a ResourceProvider; it is passed as the module's eighth data argument, after the
   * interactors.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  private final Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider;

  private TaskPriceControllerFactory(TaskPriceModule module, Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<TaskPriceReducer> reducerProvider,
      Provider<LoadTaskPrice> loadTaskPriceProvider, Provider<InitTaskPrice> initTaskPriceProvider,
      Provider<UpdateTaskPrice> updateTaskPriceProvider, Provider<GetTaskPrice> getTaskPriceProvider,
      Provider<ResourceProvider> navigatorProvider, Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.loadTaskPriceProvider = loadTaskPriceProvider;
    this.initTaskPriceProvider = initTaskPriceProvider;
    this.updateTaskPriceProvider = updateTaskPriceProvider;
    this.getTaskPriceProvider = getTaskPriceProvider;
    this.navigatorProvider = navigatorProvider;
    this.isSbrEnabledProvider = isSbrEnabledProvider;
  }

  /**
   * Only stores the ten providers. No dependency is resolved until get().
   */
  public static TaskPriceControllerFactory create(TaskPriceModule module,
      Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TaskPriceReducer> reducerProvider, Provider<LoadTaskPrice> loadTaskPriceProvider,
      Provider<InitTaskPrice> initTaskPriceProvider, Provider<UpdateTaskPrice> updateTaskPriceProvider,
      Provider<GetTaskPrice> getTaskPriceProvider, Provider<ResourceProvider> navigatorProvider,
      Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider) {
    return new TaskPriceControllerFactory(module, controllerProvider, osProvider, reducerProvider, loadTaskPriceProvider, initTaskPriceProvider, updateTaskPriceProvider, getTaskPriceProvider, navigatorProvider, isSbrEnabledProvider);
  }

  /**
   * Forwards the ten instances to the module in the same order. A null controller from the module
   * becomes a NullPointerException.
   */
  public static TaskPriceController provideController(TaskPriceModule instance,
      BaseControllerDependencies controller, CachedThreadPoolDispatcher osDispatcher,
      TaskPriceReducer reducer, LoadTaskPrice loadTaskPrice, InitTaskPrice initTaskPrice,
      UpdateTaskPrice updateTaskPrice, GetTaskPrice getTaskPrice, ResourceProvider navigator,
      IsSbrEnabledForTaskPrice isSbrEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideController(controller, osDispatcher, reducer, loadTaskPrice, initTaskPrice, updateTaskPrice, getTaskPrice, navigator, isSbrEnabled));
  }

  @Override
  public TaskPriceController get() {
    // The arguments are resolved left to right. Resolving the reducer first can build the isSbr
    // check and the data source. The later interactor providers then reuse that cached data source
    // instead of creating another.
    return provideController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), loadTaskPriceProvider.get(), initTaskPriceProvider.get(), updateTaskPriceProvider.get(), getTaskPriceProvider.get(), navigatorProvider.get(), isSbrEnabledProvider.get());
  }
}
