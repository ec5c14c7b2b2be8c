/*
 * Supplies a LocationUpdater from IxsaRaModule.providePlatformLocationManager, which takes no
 * arguments, so the factory holds only the module.
 */
package app.brivovia.di;

import location.LocationUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WizardNavigatorFactory implements Factory<LocationUpdater> {
  private final IxsaRaModule component;

  private WizardNavigatorFactory(IxsaRaModule component) {
    this.component = component;
  }

  /**
   * Each call invokes the module again and null-checks the result. No value is kept between calls.
   */
  @Override
  public LocationUpdater get() {
    return newInstance(component);
  }

  public static WizardNavigatorFactory create(IxsaRaModule component) {
    return new WizardNavigatorFactory(component);
  }

  public static LocationUpdater newInstance(IxsaRaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlatformLocationManager());
  }
}
