/*
 * Supplies an app.imageLoading.CategoryPinIconCache by passing an Android Context and a
 * LocationCallback2 to ProviderModule.provideCategoryPinIconCache. Each get() fetches both inputs
 * from their providers, the context first, and Preconditions null-checks the result.
 */
package app.di5;

import android.content.Context;

import analytics.core.LocationCallback2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<app.imageLoading.CategoryPinIconCache> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields a LocationCallback2, which the module receives as its
   * second argument.
   */
  private final Provider<LocationCallback2> settingsProvider;

  private ConfigFactory(ProviderModule module, Provider<Context> contextProvider,
      Provider<LocationCallback2> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public app.imageLoading.CategoryPinIconCache get() {
    return provideCategoryPinIconCache(module, contextProvider.get(), settingsProvider.get());
  }

  public static ConfigFactory create(ProviderModule module,
      Provider<Context> contextProvider, Provider<LocationCallback2> settingsProvider) {
    return new ConfigFactory(module, contextProvider, settingsProvider);
  }

  public static app.imageLoading.CategoryPinIconCache provideCategoryPinIconCache(
      ProviderModule module, Context context, LocationCallback2 settings) {
    // ProviderModule, not AppModule or AppModule2, owns this binding.
    return Preconditions.checkNotNullFromProvides(module.provideCategoryPinIconCache(context, settings));
  }
}
