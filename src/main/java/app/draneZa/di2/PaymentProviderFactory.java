package app.draneza.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payments.PaymentProvider;

/**
 * Needs only the module. Each get() calls provideReducer again, so the single shared instance
 * comes from the DoubleCheck wrapper in the component.
 */
public final class PaymentProviderFactory implements Factory<PaymentProvider> {
  private final DraneZaModule component;

  private PaymentProviderFactory(DraneZaModule component) {
    this.component = component;
  }

  public static PaymentProviderFactory create(DraneZaModule component) {
    return new PaymentProviderFactory(component);
  }

  public static PaymentProvider newInstance(DraneZaModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideReducer());
  }

  @Override
  public PaymentProvider get() {
    return newInstance(component);
  }
}
