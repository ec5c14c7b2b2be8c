/*
 * Supplies a CachedThreadPoolDispatcher by calling AppModule.cachedThreadPoolDispatcher. That
 * method needs no inputs, so the module is the only thing stored.
 */
package app.di5;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OsAvailabilityFactory implements Factory<CachedThreadPoolDispatcher> {
  private final AppModule module;

  private OsAvailabilityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CachedThreadPoolDispatcher get() {
    return provideOsAvailability(module);
  }

  public static OsAvailabilityFactory create(AppModule module) {
    return new OsAvailabilityFactory(module);
  }

  public static CachedThreadPoolDispatcher provideOsAvailability(AppModule instance) {
    // Each get() ends up here and calls the module again, with the result passed through
    // Preconditions.e.
    return Preconditions.e(instance.cachedThreadPoolDispatcher());
  }
}
