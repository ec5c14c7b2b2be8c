/*
 * Implements Dagger's Factory for the controller. create stores the module together with a
 * provider for each of the eleven dependencies. Each get() asks every provider for a value and
 * passes them, with the module, to the static provide method. That method delegates to the
 * module's own provide method and rejects a null result. No controller is kept by this class, so
 * any reuse of one instance has to come from outside it.
 */
package garneno.di;

import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffs.TariffsRequest;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackage;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SelectDaysCount;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SetRecurrentPayment;
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the unlimited pack page's controller; the module adds its job to the dispatcher.
 */
public final class GarneNoPackageControllerFactory implements Factory<GarneNoPackageController> {
  /**
   * This module's method does the actual construction, and the same module instance serves every
   * get() call.
   */
  private final GarneNoPackageModule module;

  private final Provider<GarneNoPackage> garneNoPackageProvider;

  private final Provider<SelectDaysCount> selectDaysCountProvider;

  private final Provider<ProcessPayment> processPaymentProvider;

  /**
   * This provider is named tariffRouter here but is typed as TariffsActionHandler. Its value
   * reaches the module's tariffRouter parameter unchanged.
   */
  private final Provider<TariffsActionHandler> tariffRouterProvider;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<SetRecurrentPayment> setRecurrentPaymentProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<GarneNoPackageReducer> reducerProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TariffsRequest> requestProvider;

  /**
   * The constructor is private, so instances come only through create. The arguments are stored as
   * given, with no null checks.
   */
  private GarneNoPackageControllerFactory(GarneNoPackageModule module, Provider<GarneNoPackage> garneNoPackageProvider, Provider<SelectDaysCount> selectDaysCountProvider, Provider<ProcessPayment> processPaymentProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<SetRecurrentPayment> setRecurrentPaymentProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<GarneNoPackageReducer> reducerProvider, Provider<EventHandler> eventHandlerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TariffsRequest> requestProvider) {
    this.module = module;
    this.garneNoPackageProvider = garneNoPackageProvider;
    this.selectDaysCountProvider = selectDaysCountProvider;
    this.processPaymentProvider = processPaymentProvider;
    this.tariffRouterProvider = tariffRouterProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.setRecurrentPaymentProvider = setRecurrentPaymentProvider;
    // The plain dispatcher is stored as given; this class adds no job to it.
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * This static entry point only forwards its arguments to the private constructor.
   */
  public static GarneNoPackageControllerFactory create(GarneNoPackageModule module, Provider<GarneNoPackage> garneNoPackageProvider, Provider<SelectDaysCount> selectDaysCountProvider, Provider<ProcessPayment> processPaymentProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<SetRecurrentPayment> setRecurrentPaymentProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<GarneNoPackageReducer> reducerProvider, Provider<EventHandler> eventHandlerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TariffsRequest> requestProvider) {
    return new GarneNoPackageControllerFactory(module, garneNoPackageProvider, selectDaysCountProvider, processPaymentProvider, tariffRouterProvider, baseControllerDependenciesProvider, setRecurrentPaymentProvider, dispatcherProvider, reducerProvider, eventHandlerProvider, resourceProviderProvider, requestProvider);
  }

  /**
   * This can be called with plain values and no factory instance.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
   * null, so a null controller never leaves this method.
   */
  public static GarneNoPackageController provideGarneNoPackageController(GarneNoPackageModule instance, GarneNoPackage garneNoPackage, SelectDaysCount selectDaysCount, ProcessPayment processPayment, TariffsActionHandler tariffRouter, BaseControllerDependencies baseControllerDependencies, SetRecurrentPayment setRecurrentPayment, CachedThreadPoolDispatcher dispatcher, GarneNoPackageReducer reducer, EventHandler eventHandler, ResourceProvider resourceProvider, TariffsRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarneNoPackageController(garneNoPackage, selectDaysCount, processPayment, tariffRouter, baseControllerDependencies, setRecurrentPayment, dispatcher, reducer, eventHandler, resourceProvider, request));
  }

  @Override
  public GarneNoPackageController get() {
    // Arguments follow provideGarneNoPackageController's parameter order. Every provider is read
    // at this call, not at create, so the module's method runs again with current values on each
    // get().
    return provideGarneNoPackageController(module, garneNoPackageProvider.get(), selectDaysCountProvider.get(), processPaymentProvider.get(), tariffRouterProvider.get(), baseControllerDependenciesProvider.get(), setRecurrentPaymentProvider.get(), dispatcherProvider.get(), reducerProvider.get(), eventHandlerProvider.get(), resourceProviderProvider.get(), requestProvider.get());
  }
}
