/*
 * Wraps ChangeStatusModule.provideController behind the injection Factory interface. create stores
 * the module and four providers, and get() pulls one value from each and hands them to the static
 * provideController. That method calls the module and rejects a null result. The static method
 * also serves callers that already hold the four values and need no providers.
 */
package selroLio;

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the change-status page's controller on every get(); the component memoizes it where one instance is shared.
 */
public final class ChangeStatusControllerFactory implements Factory<ChangeStatusController> {
  private final ChangeStatusModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<EditSelroLio> editSelroLioProvider;

  private final Provider<FinishingActionListener> selroLioRouterProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * Private, so instances come only from create, which takes the same arguments in the same order.
   */
  private ChangeStatusControllerFactory(ChangeStatusModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.editSelroLioProvider = editSelroLioProvider;
    this.selroLioRouterProvider = selroLioRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeStatusController get() {
    // Each call asks all four providers anew, so whether dependencies are shared between
    // controllers depends only on how those providers are scoped. If any provider throws, the
    // module is never called.
    return provideController(module, dependenciesProvider.get(), editSelroLioProvider.get(), selroLioRouterProvider.get(), dispatcherProvider.get());
  }

  public static ChangeStatusControllerFactory create(ChangeStatusModule module, Provider<BaseControllerDependencies> dependenciesProvider, Provider<EditSelroLio> editSelroLioProvider, Provider<FinishingActionListener> selroLioRouterProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    return new ChangeStatusControllerFactory(module, dependenciesProvider, editSelroLioProvider, selroLioRouterProvider, dispatcherProvider);
  }

  public static ChangeStatusController provideController(ChangeStatusModule instance, BaseControllerDependencies dependencies, EditSelroLio editSelroLio, FinishingActionListener selroLioRouter, CachedThreadPoolDispatcher dispatcher) {
    // A null from the module raises a NullPointerException here instead of reaching the page.
    return Preconditions.checkNotNullFromProvides(instance.provideController(dependencies, editSelroLio, selroLioRouter, dispatcher));
  }
}
