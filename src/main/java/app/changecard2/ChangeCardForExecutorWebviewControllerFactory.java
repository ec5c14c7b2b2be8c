/*
 * Supplies ChangeCardForExecutorWebviewController instances. It collects
 * BaseControllerDependencies, a CachedThreadPoolDispatcher, an EmptyStateReducer and a
 * ResourceProvider from four providers and passes them to
 * ChangeCardForExecutorWebviewModule.createController. create only stores the providers. Work
 * happens in get, which reads each provider once and calls provideInstance. The null check there
 * stops a null controller from reaching the graph. This factory keeps no cache, so in
 * ChangeCardForExecutorWebviewComponent2 it is wrapped in DoubleCheck to give one controller per
 * component.
 */
package app.changecard2;

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;

import updater.emptystate.EmptyStateReducer;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardForExecutorWebviewControllerFactory implements Factory<ChangeCardForExecutorWebviewController> {
  private final ChangeCardForExecutorWebviewModule module;

  /**
   * The name is misleading: this supplies the shared BaseControllerDependencies, not a controller.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> executorProvider;

  /**
   * Provides the EmptyStateReducer, passed to createController in the third position.
   */
  private final Provider<EmptyStateReducer> routerProvider;

  private final Provider<ResourceProvider> trackerProvider;

  private ChangeCardForExecutorWebviewControllerFactory(ChangeCardForExecutorWebviewModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> executorProvider,
      Provider<EmptyStateReducer> routerProvider, Provider<ResourceProvider> trackerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.executorProvider = executorProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ChangeCardForExecutorWebviewControllerFactory create(
      ChangeCardForExecutorWebviewModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> executorProvider, Provider<EmptyStateReducer> routerProvider,
      Provider<ResourceProvider> trackerProvider) {
    return new ChangeCardForExecutorWebviewControllerFactory(module, controllerProvider, executorProvider, routerProvider, trackerProvider);
  }

  public static ChangeCardForExecutorWebviewController provideInstance(
      ChangeCardForExecutorWebviewModule module, BaseControllerDependencies controller,
      CachedThreadPoolDispatcher executor, EmptyStateReducer router,
      ResourceProvider tracker) {
    // The arguments follow createController's order of dependencies, dispatcher, reducer and
    // ResourceProvider. A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createController(controller, executor, router, tracker));
  }

  @Override
  public ChangeCardForExecutorWebviewController get() {
    // Every call reads all four providers before building. Shared instances therefore only come
    // from scoped providers, such as the DoubleCheck-wrapped reducer in the component.
    return provideInstance(module, controllerProvider.get(), executorProvider.get(), routerProvider.get(), trackerProvider.get());
  }
}
