/*
 * Builds a PushPermissionManager from PushPermissionPrefs and a Context through the stored
 * PushPermissionModule's createPermissionChecker. arg0Provider supplies the same
 * PushPermissionPrefs type that ConfigServiceFactory produces, so that factory can feed this one.
 */
package app.di.services;

import android.content.Context;

import permissions.PushPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory<PushPermissionManager> {
  private final PushPermissionModule module;

  private final Provider<PushPermissionPrefs> arg0Provider;

  private final Provider<Context> arg1Provider;

  private ServiceFactory(
      PushPermissionModule module,
      Provider<PushPermissionPrefs> arg0Provider,
      Provider<Context> arg1Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static ServiceFactory create(
      PushPermissionModule module,
      Provider<PushPermissionPrefs> arg0Provider,
      Provider<Context> arg1Provider) {
    return new ServiceFactory(module, arg0Provider, arg1Provider);
  }

  public static PushPermissionManager provideService(
      PushPermissionModule instance,
      PushPermissionPrefs prefs,
      Context context) {
    return Preconditions.e(instance.createPermissionChecker(prefs, context));
  }

  @Override
  public PushPermissionManager get() {
    // Java evaluates arguments left to right, so the prefs are resolved before the Context on each
    // call.
    return provideService(module, arg0Provider.get(), arg1Provider.get());
  }
}
