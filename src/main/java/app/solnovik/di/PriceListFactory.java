/*
 * Turns the PackageSelectionFormReducer from its provider into a ZendaLixPresenterFactory through
 * the module. get() resolves the provider first and then delegates to the static providePriceList,
 * which can be called without a factory instance.
 */
package app.solnovik.di;

import ixlaRia.ZendaLixPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.packageselection.PackageSelectionFormReducer;

/**
 * Produces ZendaLixPresenterFactory through module.provideStoreProvider, with no caching at this
 * level.
 */
public final class PriceListFactory implements Factory<ZendaLixPresenterFactory> {
  private final IxlaRiaModule module;

  private final Provider<PackageSelectionFormReducer> taskProvider;

  private PriceListFactory(IxlaRiaModule module,
      Provider<PackageSelectionFormReducer> taskProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
  }

  @Override
  public ZendaLixPresenterFactory get() {
    // taskProvider.get() runs on every call; in IxlaRiaComponentImpl that provider is
    // DoubleCheck-wrapped, so the same reducer comes back each time.
    return providePriceList(module, taskProvider.get());
  }

  public static PriceListFactory create(IxlaRiaModule module,
      Provider<PackageSelectionFormReducer> taskProvider) {
    return new PriceListFactory(module, taskProvider);
  }

  public static ZendaLixPresenterFactory providePriceList(IxlaRiaModule module,
      PackageSelectionFormReducer reducer) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideStoreProvider(reducer));
  }
}
