/*
 * Supplies the disabled-account reducer by calling the module's provideReducer on every get, with
 * no caching of its own. The static newInstance does the same directly and throws a
 * NullPointerException if the module returns null.
 */
package app.disabledaccount.di;

import disabledAccount.presentation.DisabledAccountReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<DisabledAccountReducer> {
  private final DisabledAccountModule module;

  private InteractorFactory(DisabledAccountModule module) {
    this.module = module;
  }

  public static InteractorFactory create(DisabledAccountModule module) {
    return new InteractorFactory(module);
  }

  public static DisabledAccountReducer newInstance(DisabledAccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideReducer());
  }

  @Override
  public DisabledAccountReducer get() {
    return newInstance(module);
  }
}
