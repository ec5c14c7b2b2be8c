/*
 * Hands the unlimited pack page's presenter factory to the Dagger graph by delegating to
 * GarneNoPackageModule.providePresenterFactory. create only stores the module and the two
 * providers, so nothing is resolved at that point. Each get() asks both providers and passes their
 * results to the static provide method.
 */
package garneno.di;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer;
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the factory that builds the unlimited pack page's presenter.
 */
public final class GarneNoPackagePresenterFactory implements Factory<GarneNoPackageFactory> {
  private final GarneNoPackageModule module;

  private final Provider<GarneNoPackageReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private GarneNoPackagePresenterFactory(GarneNoPackageModule module, Provider<GarneNoPackageReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static GarneNoPackagePresenterFactory create(GarneNoPackageModule module, Provider<GarneNoPackageReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new GarneNoPackagePresenterFactory(module, reducerProvider, resourceProviderProvider);
  }

  /**
   * Static, so it can be called with already-resolved arguments. If the module returns null, it
   * throws here rather than passing null on to the page.
   */
  public static GarneNoPackageFactory provideGarneNoPackageFactory(GarneNoPackageModule instance, GarneNoPackageReducer reducer, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, resourceProvider));
  }

  @Override
  public GarneNoPackageFactory get() {
    // Providers are asked in the module method's parameter order: the reducer first, then the
    // resources.
    return provideGarneNoPackageFactory(module, reducerProvider.get(), resourceProviderProvider.get());
  }
}
