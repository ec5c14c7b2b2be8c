/*
 * Supplies a DropMigrationUnsupportedCache that AppModule creates from a Context. get() fetches
 * the Context only when called and delegates to the static provide method, which also serves
 * callers that already have a Context.
 */
package app.di5;

import android.content.Context;

import com.zalmefen.data.repositories.DropMigrationUnsupportedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DropMigrationCacheFactory implements Factory<DropMigrationUnsupportedCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private DropMigrationCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DropMigrationUnsupportedCache get() {
    return provideDropMigrationUnsupportedCache(module, contextProvider.get());
  }

  public static DropMigrationCacheFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new DropMigrationCacheFactory(module, contextProvider);
  }

  public static DropMigrationUnsupportedCache provideDropMigrationUnsupportedCache(
      AppModule module, Context context) {
    // A null return from the module is reported as NullPointerException here instead of surfacing
    // later where the cache is used.
    return Preconditions.checkNotNullFromProvides(module.provideDropMigrationUnsupportedCache(context));
  }
}
