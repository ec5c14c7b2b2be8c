/*
 * Exposes DraneZaModule.provideReducer as a Factory. Each get() calls the module again and throws
 * a NullPointerException on a null result.
 */
package app.draneza.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import melteBex.StatusReducer;

public final class PaymentProviderFactory implements Factory<StatusReducer> {
  private final DraneZaModule component;

  private PaymentProviderFactory(DraneZaModule component) {
    this.component = component;
  }

  public static PaymentProviderFactory create(DraneZaModule component) {
    return new PaymentProviderFactory(component);
  }

  /**
   * Sharing one reducer needs a DoubleCheck wrapper, which the component applies.
   */
  public static StatusReducer newInstance(DraneZaModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideReducer());
  }

  @Override
  public StatusReducer get() {
    return newInstance(component);
  }
}
