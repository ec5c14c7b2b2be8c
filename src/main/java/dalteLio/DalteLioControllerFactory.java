/*
 * Wraps FinishingRouterModule.provideController as a Dagger Factory. create stores the module with
 * five providers. Each get() draws one value from every provider and hands them to the static
 * provideController, which calls the module and checks the result. The static method can also be
 * called on its own with values already in hand, skipping the providers.
 */
package dalteLio;

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the accepted-score page's controller on every get(); the component memoizes it where one instance is shared.
 */
public final class DalteLioControllerFactory implements Factory<DalteLioController> {
  /**
   * Every controller from this factory comes from this one module, so all of them carry the same
   * job in their context.
   */
  private final FinishingRouterModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<EditSelroLio> editSelroLioProvider;

  /**
   * Its listener is passed to the module as the selroLioRouter argument.
   */
  private final Provider<FinishingActionListener> selroLioRouterProvider;

  /**
   * Its dispatcher is combined with the module's job to form the controller's coroutine context.
   */
  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<DalteLioReducer> reducerProvider;

  /**
   * Private, so instances come only from create.
   */
  private DalteLioControllerFactory(FinishingRouterModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<DalteLioReducer> reducerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.editSelroLioProvider = editSelroLioProvider;
    this.selroLioRouterProvider = selroLioRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public DalteLioController get() {
    // Arguments follow provideController's parameter order. Each provider is asked again on every
    // call, so unscoped dependencies are new for each controller.
    return provideController(module, dependenciesProvider.get(), editSelroLioProvider.get(), selroLioRouterProvider.get(), dispatcherProvider.get(), reducerProvider.get());
  }

  public static DalteLioControllerFactory create(FinishingRouterModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<DalteLioReducer> reducerProvider) {
    return new DalteLioControllerFactory(module, dependenciesProvider, editSelroLioProvider, selroLioRouterProvider, dispatcherProvider, reducerProvider);
  }

  public static DalteLioController provideController(FinishingRouterModule instance, BaseControllerDependencies dependencies, EditSelroLio editSelroLio, FinishingActionListener selroLioRouter, CachedThreadPoolDispatcher dispatcher, DalteLioReducer reducer) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideController(dependencies, editSelroLio, selroLioRouter, dispatcher, reducer));
  }
}
