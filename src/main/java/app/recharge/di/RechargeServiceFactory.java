/*
 * Adapts RechargeComponentModule.providePresenter to Dagger's Factory interface for
 * RechargeAccountPresenter. get() resolves all six providers and passes their values to provide,
 * which rejects a null result from the module with a NullPointerException. The factory keeps no
 * result, so scoping comes from the caller, which wraps it in DoubleCheck.
 */
package app.recharge.di;

import app.recharge2.RechargeAccountPresenter;
import app.resources.ResourceProvider;
import analytics.core.EventHandler;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.recharge.RechargeAccountRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RechargeServiceFactory implements Factory<RechargeAccountPresenter> {
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<ResourceProvider> shopProvider;

  private final Provider<EventHandler> accountProvider;

  private final Provider<RechargeComponent.Dependencies> dependenciesProvider;

  private final Provider<RechargeAccountRequest> requestProvider;

  /**
   * The constructor, create and provide all take their arguments in one order: controller,
   * dependencies, os, shop, account, request. The fields are declared in a different order, which
   * has no effect.
   */
  private RechargeServiceFactory(Provider<BaseControllerDependencies> controllerProvider,
      Provider<RechargeComponent.Dependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<ResourceProvider> shopProvider,
      Provider<EventHandler> accountProvider, Provider<RechargeAccountRequest> requestProvider) {
    this.controllerProvider = controllerProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.osProvider = osProvider;
    this.shopProvider = shopProvider;
    this.accountProvider = accountProvider;
    this.requestProvider = requestProvider;
  }

  public static RechargeServiceFactory create(Provider<BaseControllerDependencies> controllerProvider,
      Provider<RechargeComponent.Dependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<ResourceProvider> shopProvider,
      Provider<EventHandler> accountProvider, Provider<RechargeAccountRequest> requestProvider) {
    return new RechargeServiceFactory(controllerProvider, dependenciesProvider, osProvider, shopProvider, accountProvider, requestProvider);
  }

  /**
   * Static, so the module call can be made with values already at hand, without any providers.
   */
  public static RechargeAccountPresenter provide(BaseControllerDependencies controller,
      RechargeComponent.Dependencies dependencies, CachedThreadPoolDispatcher os,
      ResourceProvider shop, EventHandler account, RechargeAccountRequest request) {
    return Preconditions.checkNotNullFromProvides(RechargeComponentModule.providePresenter(controller, dependencies, os, shop, account, request));
  }

  @Override
  public RechargeAccountPresenter get() {
    // Each call resolves every provider afresh, so the values passed depend on how each provider
    // is scoped. In the recharge component, the request is the same fixed instance each time,
    // while the controller dependencies are fetched again from AppComponent.
    return provide(controllerProvider.get(), dependenciesProvider.get(), osProvider.get(), shopProvider.get(), accountProvider.get(), requestProvider.get());
  }
}
