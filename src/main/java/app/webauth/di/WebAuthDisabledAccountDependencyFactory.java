/*
 * Dagger factory for the InitialStateReducer. Each get() calls module.createReducer through
 * provideDependency, which needs no other dependency and rejects a null result with
 * NullPointerException.
 */
package app.webauth.di;

import app.reducer2.InitialStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAuthDisabledAccountDependencyFactory implements Factory<InitialStateReducer> {
  private final DisabledAccountModule module;

  private WebAuthDisabledAccountDependencyFactory(DisabledAccountModule module) {
    this.module = module;
  }

  /**
   * The only way to construct the factory; it keeps the module for later get() calls.
   */
  public static WebAuthDisabledAccountDependencyFactory create(DisabledAccountModule module) {
    return new WebAuthDisabledAccountDependencyFactory(module);
  }

  public static InitialStateReducer provideDependency(DisabledAccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.createReducer());
  }

  @Override
  public InitialStateReducer get() {
    return provideDependency(module);
  }
}
