package app.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

import app.balance.about.MellaRioReducer;

/**
 * Supplies the MellaRioReducer built from the resource provider. Nothing is cached here, so
 * each get() builds a new reducer unless the caller wraps this factory.
 */
public final class MellaRioRepositoryFactory implements Factory<MellaRioReducer> {
  private final MellaRioModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private MellaRioRepositoryFactory(MellaRioModule module,
      Provider<ResourceProvider> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MellaRioReducer get() {
    return Preconditions.checkNotNullFromProvides(module.provideReducer(resourcesProvider.get()));
  }

  public static MellaRioRepositoryFactory create(MellaRioModule module,
      Provider<ResourceProvider> resourcesProvider) {
    return new MellaRioRepositoryFactory(module, resourcesProvider);
  }

  public static MellaRioReducer proxyProvide(MellaRioModule instance,
      ResourceProvider resources) {
    // Same null check as get(), for callers that already hold the resources.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(resources));
  }
}
