/*
 * Builds a ControlItemMapper from a ResourceProvider by delegating to
 * DetailsModule.provideControlItemMapper, reading the provider afresh on each get(). The mapper is
 * the type that DetailsPresenterFactory in this package takes as an input.
 */
package taskcard.details.di;

import app.resources.ResourceProvider;
import app.taskcard.controls.ControlItemMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsHelperFactory implements Factory<ControlItemMapper> {
  private final DetailsModule module;

  private final Provider<ResourceProvider> helperProvider;

  private DetailsHelperFactory(
      DetailsModule module, Provider<ResourceProvider> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public ControlItemMapper get() {
    return provideDetailsHelper(module, helperProvider.get());
  }

  public static DetailsHelperFactory create(
      DetailsModule module, Provider<ResourceProvider> helperProvider) {
    return new DetailsHelperFactory(module, helperProvider);
  }

  /** Proxies {@link DetailsModule#provideControlItemMapper(ResourceProvider)}. */
  public static ControlItemMapper provideDetailsHelper(DetailsModule instance, ResourceProvider helper) {
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideControlItemMapper(helper));
  }
}
