/*
 * Supplies a Gson instance from AppModule2.provideGson, which takes no arguments; the factory
 * holds only the module and null-checks the result.
 */
package app.di5;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule2 module;

  private GsonFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is remembered, so each get() calls the module again.
    return provideGson(module);
  }

  public static GsonFactory create(AppModule2 module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
