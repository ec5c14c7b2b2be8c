/*
 * Supplies a ClearAllSubcategories interactor to Dagger by calling
 * SubcategoriesModule.provideClearAllSubcategories with a DataLocker and a CurrencyRepository.
 * create only stores the module and the two providers. Each get() pulls one value from each
 * provider, locker first, and passes them through the static proxy, which rejects a null result.
 * The factory keeps no instance, so whether repeated get() calls share an object depends on the
 * module and the providers.
 */
package app.di.subcategories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories;

import app.repositories.contracts.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClearAllSubcategoriesFactory implements Factory<ClearAllSubcategories> {
  private final SubcategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> gatewayProvider;

  private ClearAllSubcategoriesFactory(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public ClearAllSubcategories get() {
    // Both providers are asked on every call, left to right, before the module method runs, so a
    // failing provider throws before any interactor is built.
    return proxyProvideClearAllSubcategories(module, dataLockerProvider.get(), gatewayProvider.get());
  }

  public static ClearAllSubcategoriesFactory create(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider) {
    return new ClearAllSubcategoriesFactory(module, dataLockerProvider, gatewayProvider);
  }

  /** Proxies {@link SubcategoriesModule#provideClearAllSubcategories(DataLocker,CurrencyRepository)}. */
  public static ClearAllSubcategories proxyProvideClearAllSubcategories(SubcategoriesModule instance,
      DataLocker dataLocker, CurrencyRepository gateway) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches the place it is injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideClearAllSubcategories(dataLocker, gateway));
  }
}
