/*
 * Builds the declined-score page's controller for the dependency graph. Each get() pulls one value
 * from each of the five providers and hands them, with the module, to the static
 * provideTormeBexController. That method calls the module's method and rejects a null result. The
 * constructor is private, so create() is the way to get a factory, while the static method serves
 * callers that already hold the dependencies.
 */
package tormebex;

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import tormebex.di.TormeBexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the declined-score page's controller on every get(); the component memoizes it where one instance is shared.
 */
public final class TormeBexControllerFactory implements Factory<TormeBexController> {
  /**
   * The module whose provide method builds the controller; it is held for the factory's lifetime
   * and used on every get().
   */
  private final TormeBexModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<EditSelroLio> editSelroLioProvider;

  private final Provider<FinishingActionListener> selroLioRouterProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<TormeBexReducer> reducerProvider;

  private TormeBexControllerFactory(TormeBexModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<TormeBexReducer> reducerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.editSelroLioProvider = editSelroLioProvider;
    this.selroLioRouterProvider = selroLioRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TormeBexController get() {
    // Providers are asked in the module method's parameter order. Whether each get() yields a
    // fresh or a shared dependency is up to the provider, and an exception from any of them stops
    // the build.
    return provideTormeBexController(module, dependenciesProvider.get(), editSelroLioProvider.get(), selroLioRouterProvider.get(), dispatcherProvider.get(), reducerProvider.get());
  }

  public static TormeBexControllerFactory create(TormeBexModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<TormeBexReducer> reducerProvider) {
    return new TormeBexControllerFactory(module, dependenciesProvider, editSelroLioProvider, selroLioRouterProvider, dispatcherProvider, reducerProvider);
  }

  public static TormeBexController provideTormeBexController(TormeBexModule instance, BaseControllerDependencies dependencies, EditSelroLio editSelroLio, FinishingActionListener selroLioRouter, CachedThreadPoolDispatcher dispatcher, TormeBexReducer reducer) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null controller never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTormeBexController(dependencies, editSelroLio, selroLioRouter, dispatcher, reducer));
  }
}
