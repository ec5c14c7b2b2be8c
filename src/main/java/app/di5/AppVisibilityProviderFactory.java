/*
 * Supplies an AppVisibilityProvider by delegating to AppModule's provider method and fails with
 * NullPointerException if that method returns null. It needs no other input, so get() and the
 * static provideAppVisibilityProvider give the same result.
 */
package app.di5;

import com.zalmefen.os.AppVisibilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVisibilityProviderFactory implements Factory<AppVisibilityProvider> {
  private final AppModule module;

  private AppVisibilityProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppVisibilityProvider get() {
    // Keeps no instance of its own; each call asks the module again.
    return provideAppVisibilityProvider(module);
  }

  public static AppVisibilityProviderFactory create(AppModule module) {
    return new AppVisibilityProviderFactory(module);
  }

  public static AppVisibilityProvider provideAppVisibilityProvider(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppVisibilityProvider());
  }
}
