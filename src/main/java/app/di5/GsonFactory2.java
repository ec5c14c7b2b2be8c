/*
 * Supplies the Gson instance from AppModule.gson. The module is called again on each get(), and
 * the factory keeps no copy of the result.
 */
package app.di5;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory2 implements Factory<Gson> {
  private final AppModule module;

  private GsonFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory2 create(AppModule module) {
    return new GsonFactory2(module);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.e(instance.gson());
  }
}
