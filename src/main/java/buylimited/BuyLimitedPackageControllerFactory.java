/*
 * Builds the buy-pack controller for dependency injection by passing eleven dependencies to the
 * module's provider method. Each field holds a provider that is asked for its instance only when
 * get() runs, so constructing the factory builds nothing. get() goes through the static provide
 * method, which forwards the instances to the module and rejects a null result. That static method
 * can also be called directly with ready instances, skipping the providers.
 */
package buylimited;

import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffs.TariffsRequest;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackage;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.ChangeRecurrentSelected;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.SetSelectedOffersCount;
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tariffs.buylimited.BuyLimitedPackageModule;

/**
 * Supplies the buy-pack page's controller; the module adds its job to the dispatcher.
 */
public final class BuyLimitedPackageControllerFactory implements Factory<BuyLimitedPackageController> {
  /**
   * The module whose method builds the controller; the same instance serves every call to get().
   */
  private final BuyLimitedPackageModule module;

  /**
   * Providers for the interactors the controller uses; each of them is asked again on every get().
   */
  private final Provider<BuyLimitedPackage> buyLimitedPackageProvider;

  private final Provider<SetSelectedOffersCount> setSelectedOffersCountProvider;

  private final Provider<ProcessPayment> processPaymentProvider;

  private final Provider<TariffsActionHandler> tariffRouterProvider;

  /**
   * Supplies the common controller dependencies that the module receives along with the
   * page-specific ones.
   */
  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<BuyLimitedPackageReducer> reducerProvider;

  private final Provider<ChangeRecurrentSelected> changeRecurrentSelectedProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Supplies the tariffs request, which the module receives as its last argument.
   */
  private final Provider<TariffsRequest> requestProvider;

  /**
   * Private, so instances come only from create; it only stores the arguments and asks none of the
   * providers for anything.
   */
  private BuyLimitedPackageControllerFactory(BuyLimitedPackageModule module, Provider<BuyLimitedPackage> buyLimitedPackageProvider, Provider<SetSelectedOffersCount> setSelectedOffersCountProvider, Provider<ProcessPayment> processPaymentProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<BuyLimitedPackageReducer> reducerProvider, Provider<ChangeRecurrentSelected> changeRecurrentSelectedProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<EventHandler> eventHandlerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TariffsRequest> requestProvider) {
    this.module = module;
    this.buyLimitedPackageProvider = buyLimitedPackageProvider;
    this.setSelectedOffersCountProvider = setSelectedOffersCountProvider;
    this.processPaymentProvider = processPaymentProvider;
    this.tariffRouterProvider = tariffRouterProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.reducerProvider = reducerProvider;
    this.changeRecurrentSelectedProvider = changeRecurrentSelectedProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * Entry point for wiring the factory; it passes every argument unchanged to the private
   * constructor.
   */
  public static BuyLimitedPackageControllerFactory create(BuyLimitedPackageModule module, Provider<BuyLimitedPackage> buyLimitedPackageProvider, Provider<SetSelectedOffersCount> setSelectedOffersCountProvider, Provider<ProcessPayment> processPaymentProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<BuyLimitedPackageReducer> reducerProvider, Provider<ChangeRecurrentSelected> changeRecurrentSelectedProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<EventHandler> eventHandlerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TariffsRequest> requestProvider) {
    return new BuyLimitedPackageControllerFactory(module, buyLimitedPackageProvider, setSelectedOffersCountProvider, processPaymentProvider, tariffRouterProvider, baseControllerDependenciesProvider, reducerProvider, changeRecurrentSelectedProvider, dispatcherProvider, eventHandlerProvider, resourceProviderProvider, requestProvider);
  }

  /**
   * Forwards the arguments to the module's method in parameter order. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so callers never receive a null
   * controller.
   */
  public static BuyLimitedPackageController provideBuyLimitedPackageController(BuyLimitedPackageModule instance, BuyLimitedPackage buyLimitedPackage, SetSelectedOffersCount setSelectedOffersCount, ProcessPayment processPayment, TariffsActionHandler tariffRouter, BaseControllerDependencies baseControllerDependencies, BuyLimitedPackageReducer reducer, ChangeRecurrentSelected changeRecurrentSelected, CachedThreadPoolDispatcher dispatcher, EventHandler eventHandler, ResourceProvider resourceProvider, TariffsRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyLimitedPackageController(buyLimitedPackage, setSelectedOffersCount, processPayment, tariffRouter, baseControllerDependencies, reducer, changeRecurrentSelected, dispatcher, eventHandler, resourceProvider, request));
  }

  @Override
  public BuyLimitedPackageController get() {
    // Every call asks all eleven providers in field order and then asks the module again. Whether
    // the dependencies are shared between calls depends on what each provider returns.
    return provideBuyLimitedPackageController(module, buyLimitedPackageProvider.get(), setSelectedOffersCountProvider.get(), processPaymentProvider.get(), tariffRouterProvider.get(), baseControllerDependenciesProvider.get(), reducerProvider.get(), changeRecurrentSelectedProvider.get(), dispatcherProvider.get(), eventHandlerProvider.get(), resourceProviderProvider.get(), requestProvider.get());
  }
}
