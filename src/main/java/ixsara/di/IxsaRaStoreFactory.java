/*
 * Supplies a ControllerFactory by passing an IxsaRaReducer and a ResourceProvider to the module's
 * provideControllerFactory. create records the two providers, get resolves them on each call, and
 * the static proxy rejects a null result.
 */
package ixsara.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * The type built here is ControllerFactory, and the module method called is
 * provideControllerFactory. Neither is named after the class or after its proxy,
 * provideIxsaRaStore.
 */
public final class IxsaRaStoreFactory implements Factory<ControllerFactory> {
  private final IxsaRaModule module;

  private final Provider<IxsaRaReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private IxsaRaStoreFactory(
      IxsaRaModule module,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ControllerFactory get() {
    // The reducer is resolved before the resource provider. Every call builds through the module
    // again, so nothing is cached in this class.
    return provideIxsaRaStore(module, reducerProvider.get(), resourceProvider.get());
  }

  public static IxsaRaStoreFactory create(
      IxsaRaModule module,
      Provider<IxsaRaReducer> reducerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new IxsaRaStoreFactory(module, reducerProvider, resourceProvider);
  }

  /** Proxies {@link IxsaRaModule#provideControllerFactory} */
  public static ControllerFactory provideIxsaRaStore(
      IxsaRaModule instance,
      IxsaRaReducer reducer,
      ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if provideControllerFactory returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideControllerFactory(reducer, resourceProvider));
  }
}
