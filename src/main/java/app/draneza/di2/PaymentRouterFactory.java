/*
 * Turns DraneZaModule.provideControllerFactory into a Factory that takes its StatusReducer from an
 * injected provider and calls the module on each get().
 */
package app.draneza.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import melteBex.StatusReducer;
import app.draneza.DraneZaViaVariantsPaymentComponent;

/**
 * Wraps provideControllerFactory. Inside the component it gets the same cached reducer as
 * PaymentControllerFactory, so both work on one instance.
 */
public final class PaymentRouterFactory implements Factory<DraneZaViaVariantsPaymentComponent> {
  private final DraneZaModule component;

  /**
   * Whether this reducer is shared depends on the provider given; the component passes its
   * DoubleCheck-wrapped reducer provider.
   */
  private final Provider<StatusReducer> paymentProviderFactory;

  private PaymentRouterFactory(DraneZaModule component,
      Provider<StatusReducer> paymentProviderFactory) {
    this.component = component;
    this.paymentProviderFactory = paymentProviderFactory;
  }

  public static PaymentRouterFactory create(DraneZaModule component,
      Provider<StatusReducer> paymentProviderFactory) {
    return new PaymentRouterFactory(component, paymentProviderFactory);
  }

  public static DraneZaViaVariantsPaymentComponent newInstance(
      DraneZaModule component, StatusReducer paymentProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(component.provideControllerFactory(paymentProvider));
  }

  @Override
  public DraneZaViaVariantsPaymentComponent get() {
    // Resolves the reducer first, then calls the module; an uncached reducer provider would give
    // each result its own reducer.
    return newInstance(component, paymentProviderFactory.get());
  }
}
