/*
 * Supplies PushPermissionPrefs by calling createPushPermissionPrefs on the PushPermissionModule
 * given at creation, with the Context fetched from its provider on each get(). Unlike the core
 * factories, the module here is an instance field, not a static shared one.
 */
package app.di.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigServiceFactory implements Factory<PushPermissionPrefs> {
  private final PushPermissionModule module;

  private final Provider<Context> arg0Provider;

  private ConfigServiceFactory(PushPermissionModule module, Provider<Context> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  public static ConfigServiceFactory create(
      PushPermissionModule module,
      Provider<Context> arg0Provider) {
    return new ConfigServiceFactory(module, arg0Provider);
  }

  /**
   * Takes the module explicitly, so it works with any module instance, not only the stored one.
   */
  public static PushPermissionPrefs provideConfigService(
      PushPermissionModule instance,
      Context context) {
    return Preconditions.e(instance.createPushPermissionPrefs(context));
  }

  @Override
  public PushPermissionPrefs get() {
    return provideConfigService(module, arg0Provider.get());
  }
}
