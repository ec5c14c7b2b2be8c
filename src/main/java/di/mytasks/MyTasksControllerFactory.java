/*
 * Produces the MyTasksController. get() resolves the dispatcher, MyTasksReducer,
 * BaseControllerDependencies, LoadMyTasks, ObserveMyTasks and EventHandler from their providers
 * and passes them in that order to MyTasksModule.provideMyTasksController. MyTasksComponent wraps
 * this factory in DoubleCheck, so within one component the module method runs once. The static
 * provideMyTasksController lets callers skip the providers. Both routes reject a null controller
 * with a NullPointerException.
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.LoadMyTasks;
import com.zalmefen.myTasksImpl.interactors.MyTasksReducer;
import com.zalmefen.myTasksImpl.presentation.MyTasksController;

import analytics.core.EventHandler;
import com.zalmefen.myTasksImpl.interactors.ObserveMyTasks;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTasksControllerFactory implements Factory<MyTasksController> {
  private final MyTasksModule module;

  /**
   * Supplies the CachedThreadPoolDispatcher; in MyTasksComponent it reads AppComponent.getOsInfo()
   * on each call.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * In MyTasksComponent this is the memoized reducer that the presenter factory also receives.
   */
  private final Provider<MyTasksReducer> reducerProvider;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<LoadMyTasks> loadMyTasksProvider;

  private final Provider<ObserveMyTasks> observeMyTasksProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  /**
   * Providers are stored unresolved; no dependency is created until get().
   */
  private MyTasksControllerFactory(MyTasksModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<MyTasksReducer> reducerProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<LoadMyTasks> loadMyTasksProvider, Provider<ObserveMyTasks> observeMyTasksProvider,
      Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.loadMyTasksProvider = loadMyTasksProvider;
    this.observeMyTasksProvider = observeMyTasksProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  /**
   * Takes the module and then the providers in the same order as the constructor and the module
   * method. MyTasksComponent calls it positionally, so reordering parameters here changes which
   * provider fills which slot.
   */
  public static MyTasksControllerFactory create(MyTasksModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<MyTasksReducer> reducerProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<LoadMyTasks> loadMyTasksProvider, Provider<ObserveMyTasks> observeMyTasksProvider,
      Provider<EventHandler> eventHandlerProvider) {
    return new MyTasksControllerFactory(module, osProvider, reducerProvider,
        presentationControllerProvider, loadMyTasksProvider, observeMyTasksProvider,
        eventHandlerProvider);
  }

  /**
   * Proxies {@link MyTasksModule#provideMyTasksController(CachedThreadPoolDispatcher,
   * MyTasksReducer, BaseControllerDependencies, LoadMyTasks, ObserveMyTasks, EventHandler)}
   */
  public static MyTasksController provideMyTasksController(MyTasksModule module,
      CachedThreadPoolDispatcher dispatcher, MyTasksReducer myTasksReducer,
      BaseControllerDependencies controllerDependencies, LoadMyTasks myTasksLoader,
      ObserveMyTasks myTasksObserver, EventHandler eventHandler) {
    // Parameter names differ from their types: myTasksLoader is the LoadMyTasks and
    // myTasksObserver is the ObserveMyTasks. Position, not name, decides which value the module
    // receives, and only the result is null-checked.
    return Preconditions.checkNotNullFromProvides(
        module.provideMyTasksController(dispatcher, myTasksReducer, controllerDependencies,
            myTasksLoader, myTasksObserver, eventHandler));
  }

  @Override 
  public MyTasksController get() {
    // Resolves the six providers in field order on each call. If any of them throws, the module is
    // never called.
    return provideMyTasksController(module, osProvider.get(), reducerProvider.get(),
        presentationControllerProvider.get(), loadMyTasksProvider.get(),
        observeMyTasksProvider.get(), eventHandlerProvider.get());
  }
}
