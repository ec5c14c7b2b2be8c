/*
 * Supplies PackageSelectionAnalytics by passing the EventHandler from its provider to the module's
 * provideAnalyticsTracker. Each get() queries the provider and calls the module again, with no
 * caching at this level.
 */
package app.solnovik.di;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.packageselection.PackageSelectionAnalytics;

public final class FeatureDepsFactory implements Factory<PackageSelectionAnalytics> {
  private final IxlaRiaModule module;

  private final Provider<EventHandler> depsProvider;

  private FeatureDepsFactory(IxlaRiaModule module, Provider<EventHandler> depsProvider) {
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public PackageSelectionAnalytics get() {
    return provideFeatureDeps(module, depsProvider.get());
  }

  public static FeatureDepsFactory create(IxlaRiaModule module,
      Provider<EventHandler> depsProvider) {
    return new FeatureDepsFactory(module, depsProvider);
  }

  public static PackageSelectionAnalytics provideFeatureDeps(IxlaRiaModule module,
      EventHandler deps) {
    // checkNotNullFromProvides throws if the module returns null, so a caller never receives null
    // from here.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(deps));
  }
}
