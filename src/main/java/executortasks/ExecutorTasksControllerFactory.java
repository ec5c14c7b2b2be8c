/*
 * Creates ExecutorTasksController from a module and six providers. get() asks each provider for a
 * value in declaration order and hands the values to the module's provideController through
 * proxyProvide, which rejects a null result. Nothing is cached here, so every get() call builds a
 * new controller and pulls each dependency again.
 */
package executortasks;

import executor.tasks.di.ExecutorTasksModule;
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer;
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal;
import app.resources.ResourceProvider;
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the executor page's controller; the component memoizes it per page graph.
 */
public final class ExecutorTasksControllerFactory implements Factory<ExecutorTasksController> {
  /**
   * The module whose provideController does the actual construction.
   */
  private final ExecutorTasksModule module;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<ExecutorTasksReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<ObserveChangeSignal> observeChangeSignalProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<MyTasksLoader> myTasksLoaderProvider;

  /**
   * Private, so instances come only through create(), which takes the same arguments in the same
   * order.
   */
  private ExecutorTasksControllerFactory(ExecutorTasksModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<ExecutorTasksReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<ObserveChangeSignal> observeChangeSignalProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<MyTasksLoader> myTasksLoaderProvider) {
    this.module = module;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.reducerProvider = reducerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.observeChangeSignalProvider = observeChangeSignalProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.myTasksLoaderProvider = myTasksLoaderProvider;
  }

  public static ExecutorTasksControllerFactory create(ExecutorTasksModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<ExecutorTasksReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<ObserveChangeSignal> observeChangeSignalProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<MyTasksLoader> myTasksLoaderProvider) {
    return new ExecutorTasksControllerFactory(module, baseControllerDependenciesProvider, reducerProvider, dispatcherProvider, observeChangeSignalProvider, resourceProviderProvider, myTasksLoaderProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already resolved. The
   * arguments pass to provideController in the same order as here.
   */
  public static ExecutorTasksController proxyProvide(ExecutorTasksModule instance, BaseControllerDependencies baseControllerDependencies, ExecutorTasksReducer reducer, CachedThreadPoolDispatcher dispatcher, ObserveChangeSignal observeChangeSignal, ResourceProvider resourceProvider, MyTasksLoader myTasksLoader) {
    // checkNotNullFromProvides throws a NullPointerException if provideController returns null, so
    // callers never receive a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideController(baseControllerDependencies, reducer, dispatcher, observeChangeSignal, resourceProvider, myTasksLoader));
  }

  @Override
  public ExecutorTasksController get() {
    // Each provider's get() runs once per call, from baseControllerDependencies through to
    // myTasksLoader. A provider that builds new objects gives each controller its own instances.
    return proxyProvide(module, baseControllerDependenciesProvider.get(), reducerProvider.get(), dispatcherProvider.get(), observeChangeSignalProvider.get(), resourceProviderProvider.get(), myTasksLoaderProvider.get());
  }
}
