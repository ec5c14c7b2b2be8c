/*
 * Supplies a MapPinIconFactory from AppModule.mapPinIconFactory, given a Context resolved from the
 * provider on every get().
 */
package app.di5;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.MapPinIconFactory;

public final class ServiceProviderFactory implements Factory<MapPinIconFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private ServiceProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPinIconFactory get() {
    return provideServiceProvider(module, contextProvider.get());
  }

  public static ServiceProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ServiceProviderFactory(module, contextProvider);
  }

  public static MapPinIconFactory provideServiceProvider(AppModule instance, Context context) {
    // No instance is kept; each call runs the module method again and passes the result through
    // Preconditions.e.
    return Preconditions.e(instance.mapPinIconFactory(context));
  }
}
