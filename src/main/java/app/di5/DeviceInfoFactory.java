/*
 * Supplies an app.prefs.SettingsStore that AppModule.provideSettingsStore builds from a Context,
 * which get() pulls from contextProvider on each call.
 */
package app.di5;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceInfoFactory implements Factory<app.prefs.SettingsStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private DeviceInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public app.prefs.SettingsStore get() {
    return provideSettingsStore(module, contextProvider.get());
  }

  public static DeviceInfoFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DeviceInfoFactory(module, contextProvider);
  }

  public static app.prefs.SettingsStore provideSettingsStore(AppModule module, Context context) {
    // Preconditions turns a null SettingsStore from the module into a NullPointerException here,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsStore(context));
  }
}
