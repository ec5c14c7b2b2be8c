/*
 * Supplies a LocationManager by passing a Context from contextProvider to
 * IxsaRaModule.provideLocationManager. Each get() resolves the Context again and calls the module
 * again, and nothing is cached here.
 */
package app.brivovia.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
  private final IxsaRaModule component;

  private final Provider<Context> contextProvider;

  private LocationManagerFactory(IxsaRaModule component,
      Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return newInstance(component, contextProvider.get());
  }

  public static LocationManagerFactory create(IxsaRaModule component,
      Provider<Context> contextProvider) {
    return new LocationManagerFactory(component, contextProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException through checkNotNullFromProvides
   * instead of reaching callers.
   */
  public static LocationManager newInstance(IxsaRaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
