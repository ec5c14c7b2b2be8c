/*
 * Wraps GarvaZaModule.createGarvaZaController as a Dagger Factory that holds the module and eight
 * providers. A call to get() resolves all eight inputs and passes them to the static provide
 * method, which forwards them to the module in a fixed order and rejects a null result. The
 * interactors it consumes (InitGarvaZa, CancelRecurrentPayment, IsRecurrentEnabled) and the
 * reducer are the types built by the sibling factories in this package. Whether those inputs are
 * shared or rebuilt per controller depends only on the providers handed to create.
 */
package app.garvaza.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.CancelRecurrentPayment;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.InitGarvaZa;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.IsRecurrentEnabled;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer;
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles an GarvaZaController from eight dependencies through
 * GarvaZaModule.createGarvaZaController. It keeps no instance, so a caller that needs one
 * shared controller must wrap this factory in a caching provider.
 */
public final class GarvaZaControllerFactory implements Factory<GarvaZaController> {
  private final GarvaZaModule component;

  private final Provider<TariffsActionHandler> presenterProvider;

  private final Provider<InitGarvaZa> initTariffProvider;

  private final Provider<BaseControllerDependencies> controllerDepsProvider;

  /**
   * Yields the cancel interactor passed as the controller's fourth argument; how often it is
   * rebuilt follows from this provider's own caching.
   */
  private final Provider<CancelRecurrentPayment> cancelPaymentProvider;

  private final Provider<IsRecurrentEnabled> isRecurrentEnabledProvider;

  /**
   * Typed ResourceProvider; it feeds the dialog argument of the module method.
   */
  private final Provider<ResourceProvider> dialogProvider;

  /**
   * Feeds the os argument, a CachedThreadPoolDispatcher passed to the controller.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * The reducer reaches the controller as its last argument. The controller and any other consumer
   * see the same reducer only if this provider returns one instance on every call.
   */
  private final Provider<GarvaZaReducer> reducerProvider;

  private GarvaZaControllerFactory(GarvaZaModule component,
      Provider<TariffsActionHandler> presenterProvider, Provider<InitGarvaZa> initTariffProvider,
      Provider<BaseControllerDependencies> controllerDepsProvider,
      Provider<CancelRecurrentPayment> cancelPaymentProvider,
      Provider<IsRecurrentEnabled> isRecurrentEnabledProvider,
      Provider<ResourceProvider> dialogProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<GarvaZaReducer> reducerProvider) {
    this.component = component;
    this.presenterProvider = presenterProvider;
    this.initTariffProvider = initTariffProvider;
    this.controllerDepsProvider = controllerDepsProvider;
    this.cancelPaymentProvider = cancelPaymentProvider;
    this.isRecurrentEnabledProvider = isRecurrentEnabledProvider;
    this.dialogProvider = dialogProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
  }

  public static GarvaZaControllerFactory create(GarvaZaModule component,
      Provider<TariffsActionHandler> presenterProvider, Provider<InitGarvaZa> initTariffProvider,
      Provider<BaseControllerDependencies> controllerDepsProvider,
      Provider<CancelRecurrentPayment> cancelPaymentProvider,
      Provider<IsRecurrentEnabled> isRecurrentEnabledProvider,
      Provider<ResourceProvider> dialogProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<GarvaZaReducer> reducerProvider) {
    // Argument order here matches the constructor. Each provider has a distinct type parameter, so
    // passing two providers in swapped positions fails to compile instead of wiring the wrong
    // object.
    return new GarvaZaControllerFactory(component, presenterProvider, initTariffProvider, controllerDepsProvider, cancelPaymentProvider, isRecurrentEnabledProvider, dialogProvider, osProvider, reducerProvider);
  }

  public static GarvaZaController provideGarvaZaController(
      GarvaZaModule component, TariffsActionHandler presenter,
      InitGarvaZa initTariff, BaseControllerDependencies controllerDeps,
      CancelRecurrentPayment cancelPayment, IsRecurrentEnabled isRecurrentEnabled,
      ResourceProvider dialog, CachedThreadPoolDispatcher os, GarvaZaReducer reducer) {
    // A null from createGarvaZaController becomes a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(component.createGarvaZaController(presenter, initTariff, controllerDeps, cancelPayment, isRecurrentEnabled, dialog, os, reducer));
  }

  @Override
  public GarvaZaController get() {
    // All eight providers are queried on every call. An exception from any one of them aborts the
    // whole build, and no controller is returned.
    return provideGarvaZaController(component, presenterProvider.get(), initTariffProvider.get(), controllerDepsProvider.get(), cancelPaymentProvider.get(), isRecurrentEnabledProvider.get(), dialogProvider.get(), osProvider.get(), reducerProvider.get());
  }
}
