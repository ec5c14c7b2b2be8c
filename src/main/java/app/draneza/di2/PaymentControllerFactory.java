/*
 * Adapts DraneZaModule.provideController to Dagger's Factory interface. The factory keeps the
 * module and four providers; get() resolves each provider in parameter order and passes the
 * results to newInstance, which calls the module and rejects a null result.
 */
package app.draneza.di2;

import analytics.core.EventHandler;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import melteBex.StatusReducer;
import app.draneza.DraneZaViaVariantsPaymentController;

/**
 * Supplies the controller from DraneZaModule.provideController. It returns a new controller
 * on each get() unless wrapped, as DaggerDraneZaPaymentComponent does with DoubleCheck.
 */
public final class PaymentControllerFactory implements Factory<DraneZaViaVariantsPaymentController> {
  /**
   * Despite its name, this field holds the module whose provideController method is called.
   */
  private final DraneZaModule component;

  /**
   * Supplies BaseControllerDependencies, not a controller.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<StatusReducer> paymentProviderFactory;

  private final Provider<EventHandler> paymentCardProvider;

  private PaymentControllerFactory(DraneZaModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<StatusReducer> paymentProviderFactory,
      Provider<EventHandler> paymentCardProvider) {
    this.component = component;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.paymentProviderFactory = paymentProviderFactory;
    this.paymentCardProvider = paymentCardProvider;
  }

  public static PaymentControllerFactory create(DraneZaModule component,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<StatusReducer> paymentProviderFactory,
      Provider<EventHandler> paymentCardProvider) {
    return new PaymentControllerFactory(component, controllerProvider, osProvider, paymentProviderFactory, paymentCardProvider);
  }

  /**
   * Static so it can be called with ready objects and no providers; checkNotNullFromProvides
   * throws a NullPointerException if provideController returns null.
   */
  public static DraneZaViaVariantsPaymentController newInstance(DraneZaModule component,
      BaseControllerDependencies controllerDependencies, CachedThreadPoolDispatcher osInfo,
      StatusReducer paymentProvider, EventHandler paymentCard) {
    return Preconditions.checkNotNullFromProvides(component.provideController(controllerDependencies, osInfo, paymentProvider, paymentCard));
  }

  @Override
  public DraneZaViaVariantsPaymentController get() {
    // If the providers passed in are uncached, as the AppComponent-backed ones are, every get()
    // fetches fresh dependencies.
    return newInstance(component, controllerProvider.get(), osProvider.get(), paymentProviderFactory.get(), paymentCardProvider.get());
  }
}
