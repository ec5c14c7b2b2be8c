/*
 * Supplies an IdleComplaintReducer by calling WebAuthModule.createWebAuthReducer on each get, with
 * no other inputs.
 */
package app.auth.di;

import app.complaint.reducer.IdleComplaintReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthServiceFactory implements Factory<IdleComplaintReducer> {

  private final WebAuthModule module;

  private AuthServiceFactory(WebAuthModule module) {
    this.module = module;
  }

  public static AuthServiceFactory create(WebAuthModule module) {
    return new AuthServiceFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never get a null reducer.
   */
  public static IdleComplaintReducer provide(WebAuthModule module) {
    return Preconditions.checkNotNullFromProvides(module.createWebAuthReducer());
  }

  @Override public IdleComplaintReducer get() {
    return provide(module);
  }
}
