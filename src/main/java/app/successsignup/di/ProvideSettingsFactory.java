/*
 * Supplies the IdleStateReducer by calling SuccessSignUpModule.provideSettings. That method takes
 * no arguments, so get() depends only on the module, and a null result fails with a
 * NullPointerException in provideSettings.
 */
package app.successsignup.di;

import app.idleState.IdleStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<IdleStateReducer> {
  private final SuccessSignUpModule module;

  private ProvideSettingsFactory(SuccessSignUpModule module) {
    this.module = module;
  }

  @Override
  public IdleStateReducer get() {
    return provideSettings(module);
  }

  public static ProvideSettingsFactory create(SuccessSignUpModule module) {
    return new ProvideSettingsFactory(module);
  }

  public static IdleStateReducer provideSettings(SuccessSignUpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSettings());
  }
}
