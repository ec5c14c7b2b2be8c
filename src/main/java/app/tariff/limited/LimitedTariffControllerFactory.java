/*
 * Supplies LimitedTariffController objects to a Dagger object graph. Seven input providers and the
 * module are captured by create. get() resolves each provider and passes the values, in order, to
 * the module's createLimitedTariffController. Among the inputs are the InitLimitedTariff,
 * CancelRecurrentPayment and LimitedTariffReducer objects that the sibling factories in this
 * package also produce. How these are shared depends on the providers given to create.
 */
package app.tariff.limited;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.CancelRecurrentPayment;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.InitLimitedTariff;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer;
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedTariffControllerFactory implements Factory<LimitedTariffController> {
  /**
   * Module instance whose createLimitedTariffController does the actual construction.
   */
  private final LimitedTariffModule component;

  private final Provider<TariffsActionHandler> presentationProvider;

  private final Provider<InitLimitedTariff> initProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Yields the CancelRecurrentPayment use case, the same type the CancelRecurrentPayment factory
   * in this package returns.
   */
  private final Provider<CancelRecurrentPayment> cancelPaymentProvider;

  /**
   * Supplies the ResourceProvider that reaches the module as its scheduler argument.
   */
  private final Provider<ResourceProvider> schedulerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher that reaches the module as its os argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Reducer input; the presenter factory in this package also takes a LimitedTariffReducer, so
   * both objects share one reducer only when this provider returns the same instance.
   */
  private final Provider<LimitedTariffReducer> reducerProvider;

  private LimitedTariffControllerFactory(LimitedTariffModule component,
      Provider<TariffsActionHandler> presentationProvider, Provider<InitLimitedTariff> initProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CancelRecurrentPayment> cancelPaymentProvider, Provider<ResourceProvider> schedulerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<LimitedTariffReducer> reducerProvider) {
    this.component = component;
    this.presentationProvider = presentationProvider;
    this.initProvider = initProvider;
    this.controllerProvider = controllerProvider;
    this.cancelPaymentProvider = cancelPaymentProvider;
    this.schedulerProvider = schedulerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
  }

  public static LimitedTariffControllerFactory create(LimitedTariffModule component, Provider<TariffsActionHandler> presentationProvider, Provider<InitLimitedTariff> initProvider, Provider<BaseControllerDependencies> controllerProvider, Provider<CancelRecurrentPayment> cancelPaymentProvider, Provider<ResourceProvider> schedulerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<LimitedTariffReducer> reducerProvider) {
    return new LimitedTariffControllerFactory(component, presentationProvider, initProvider, controllerProvider, cancelPaymentProvider, schedulerProvider, osProvider, reducerProvider);
  }

  public static LimitedTariffController newInstance(LimitedTariffModule instance, TariffsActionHandler presentation, InitLimitedTariff init, BaseControllerDependencies controller, CancelRecurrentPayment cancelPayment, ResourceProvider scheduler, CachedThreadPoolDispatcher os, LimitedTariffReducer reducer) {
    // Parameter order here must match createLimitedTariffController exactly.
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createLimitedTariffController(presentation, init, controller, cancelPayment, scheduler, os, reducer));
  }

  @Override
  public LimitedTariffController get() {
    // Each call resolves all seven providers anew and builds a new controller through the module;
    // no instance is kept.
    return newInstance(component, presentationProvider.get(), initProvider.get(), controllerProvider.get(), cancelPaymentProvider.get(), schedulerProvider.get(), osProvider.get(), reducerProvider.get());
  }
}
