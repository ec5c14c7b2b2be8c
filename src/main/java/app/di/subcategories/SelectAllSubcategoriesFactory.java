/*
 * Builds SelectAllSubcategories for Dagger through
 * SubcategoriesModule.provideSelectAllSubcategories, which takes a DataLocker, a
 * CategoryRepository and a CurrencyRepository. Each get() resolves the three providers left to
 * right and hands their values, with the module, to the static proxy. A caller that already holds
 * the dependencies can call the proxy directly and skip the Provider wrappers. Nothing is cached
 * here, so every get() calls the module method again.
 */
package app.di.subcategories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories;

import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectAllSubcategoriesFactory implements Factory<SelectAllSubcategories> {
  private final SubcategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The CategoryRepository is the module method's second parameter, named selection, and sits
   * between the locker and the gateway.
   */
  private final Provider<CategoryRepository> selectionProvider;

  private final Provider<CurrencyRepository> gatewayProvider;

  private SelectAllSubcategoriesFactory(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CategoryRepository> selectionProvider,
      Provider<CurrencyRepository> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.selectionProvider = selectionProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SelectAllSubcategories get() {
    // The argument order must match the proxy signature: dataLocker, selection, gateway. Swapping
    // selection and gateway would not compile, because their types differ.
    return proxyProvideSelectAllSubcategories(
        module,
        dataLockerProvider.get(),
        selectionProvider.get(),
        gatewayProvider.get());
  }

  public static SelectAllSubcategoriesFactory create(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CategoryRepository> selectionProvider,
      Provider<CurrencyRepository> gatewayProvider) {
    return new SelectAllSubcategoriesFactory(
        module, dataLockerProvider, selectionProvider, gatewayProvider);
  }

  /** Proxies {@link SubcategoriesModule#provideSelectAllSubcategories(DataLocker,CategoryRepository,CurrencyRepository)} */
  public static SelectAllSubcategories proxyProvideSelectAllSubcategories(SubcategoriesModule instance,
      DataLocker dataLocker, CategoryRepository selection, CurrencyRepository gateway) {
    // A null from the module fails here with a NullPointerException rather than later where the
    // interactor is used.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectAllSubcategories(dataLocker, selection, gateway));
  }
}
