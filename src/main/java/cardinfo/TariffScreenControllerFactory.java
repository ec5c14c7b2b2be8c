/*
 * Supplies the bound card page's controller. get resolves the reducer, the tariffs action handler,
 * the base controller dependencies and the dispatcher. It then calls the static
 * provideTariffScreenController, which delegates to the module and checks the result for null.
 * Nothing is cached, so each get builds a new controller and repeats all four lookups.
 */
package cardinfo;

import app.tariff.ui.TariffScreenController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the bound card page's controller; the module adds its job to the dispatcher.
 */
public final class TariffScreenControllerFactory implements Factory<TariffScreenController> {
  /**
   * The module holding the page's job; its provideTariffScreenController builds the controller.
   */
  private final ScopeModule module;

  private final Provider<BoundCardInfoReducer> reducerProvider;

  private final Provider<TariffsActionHandler> tariffRouterProvider;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  /**
   * The dispatcher handed to the module, which forms the base of the controller's context.
   */
  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private TariffScreenControllerFactory(ScopeModule module, Provider<BoundCardInfoReducer> reducerProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.tariffRouterProvider = tariffRouterProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The only entry point; pass the providers in the same order as the fields.
   */
  public static TariffScreenControllerFactory create(ScopeModule module, Provider<BoundCardInfoReducer> reducerProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    return new TariffScreenControllerFactory(module, reducerProvider, tariffRouterProvider, baseControllerDependenciesProvider, dispatcherProvider);
  }

  public static TariffScreenController provideTariffScreenController(ScopeModule instance, BoundCardInfoReducer reducer, TariffsActionHandler tariffRouter, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher dispatcher) {
    // The arguments keep the module method's order: reducer, router, dependencies, dispatcher. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffScreenController(reducer, tariffRouter, baseControllerDependencies, dispatcher));
  }

  @Override
  public TariffScreenController get() {
    // The providers are asked left to right, so the reducer is resolved first and the dispatcher
    // last.
    return provideTariffScreenController(module, reducerProvider.get(), tariffRouterProvider.get(), baseControllerDependenciesProvider.get(), dispatcherProvider.get());
  }
}
