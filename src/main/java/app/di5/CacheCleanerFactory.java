/*
 * Supplies a CacheCleaner from AppModule.provideCacheCleaner with no other inputs; Preconditions
 * turns a null return into a NullPointerException.
 */
package app.di5;

import app.cache.CacheCleaner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheCleanerFactory implements Factory<CacheCleaner> {
  private final AppModule module;

  private CacheCleanerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheCleaner get() {
    return provideCacheCleaner(module);
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static CacheCleanerFactory create(AppModule module) {
    return new CacheCleanerFactory(module);
  }

  public static CacheCleaner provideCacheCleaner(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheCleaner());
  }
}
