/*
 * Supplies the ToggleSubcategory interactor to Dagger by passing a DataLocker and a
 * CurrencyRepository to SubcategoriesModule.provideToggleSubcategory. Each get() resolves both
 * providers, locker first, and calls the static proxy, which turns a null result into an
 * exception. Nothing is cached, so each get() reaches the module method again.
 */
package app.di.subcategories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory;

import app.repositories.contracts.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleSubcategoryFactory implements Factory<ToggleSubcategory> {
  private final SubcategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> gatewayProvider;

  private ToggleSubcategoryFactory(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public ToggleSubcategory get() {
    // The providers are read on every call, so this factory sees whatever each provider currently
    // yields.
    return proxyProvideToggleSubcategory(module, dataLockerProvider.get(), gatewayProvider.get());
  }

  public static ToggleSubcategoryFactory create(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider) {
    return new ToggleSubcategoryFactory(module, dataLockerProvider, gatewayProvider);
  }

  /** Proxies {@link SubcategoriesModule#provideToggleSubcategory(DataLocker,CurrencyRepository)}. */
  public static ToggleSubcategory proxyProvideToggleSubcategory(SubcategoriesModule instance,
      DataLocker dataLocker, CurrencyRepository gateway) {
    // A null from provideToggleSubcategory fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideToggleSubcategory(dataLocker, gateway));
  }
}
