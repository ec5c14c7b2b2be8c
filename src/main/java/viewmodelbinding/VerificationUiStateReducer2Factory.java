/*
 * Gives Dagger a Factory for VerificationUiStateReducer2. get() passes the held ScreenStateFactory
 * to the static provideReducer, which builds the reducer with create() and checks the result is
 * not null.
 */
package viewmodelbinding;

import app.verification2.VerificationUiStateReducer2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated form: builds the onboarding page's reducer from its ScreenStateFactory on every get().
 */
public final class VerificationUiStateReducer2Factory implements Factory<VerificationUiStateReducer2> {
  private final ScreenStateFactory module;

  private VerificationUiStateReducer2Factory(ScreenStateFactory module) {
    this.module = module;
  }

  @Override
  public VerificationUiStateReducer2 get() {
    return provideReducer(module);
  }

  public static VerificationUiStateReducer2Factory create(ScreenStateFactory module) {
    return new VerificationUiStateReducer2Factory(module);
  }

  public static VerificationUiStateReducer2 provideReducer(ScreenStateFactory instance) {
    // checkNotNullFromProvides throws if create() returns null, so neither get() nor
    // provideReducer ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.create());
  }
}
