/*
 * Builds the factory that creates the buy-pack page's presenter, for dependency injection, from
 * the page's reducer and the resource provider. The providers stay unresolved until get(), which
 * passes their instances through the static provide method to the module and rejects a null
 * result.
 */
package buylimited;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tariffs.buylimited.BuyLimitedPackageModule;
import tariffs.buylimited.PresenterFactory;

/**
 * Supplies the factory that builds the buy-pack page's presenter.
 */
public final class PresenterFactoryProvider implements Factory<PresenterFactory> {
  /**
   * The module whose providePresenterFactory builds the result, reused for every get().
   */
  private final BuyLimitedPackageModule module;

  private final Provider<BuyLimitedPackageReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Stores its arguments only; instances come from create.
   */
  private PresenterFactoryProvider(BuyLimitedPackageModule module, Provider<BuyLimitedPackageReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Wiring entry point that passes everything unchanged to the private constructor.
   */
  public static PresenterFactoryProvider create(BuyLimitedPackageModule module, Provider<BuyLimitedPackageReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new PresenterFactoryProvider(module, reducerProvider, resourceProviderProvider);
  }

  public static PresenterFactory providePresenterFactory(BuyLimitedPackageModule instance, BuyLimitedPackageReducer reducer, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null presenter factory reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, resourceProvider));
  }

  @Override
  public PresenterFactory get() {
    // Each call asks both providers and then the module again.
    return providePresenterFactory(module, reducerProvider.get(), resourceProviderProvider.get());
  }
}
