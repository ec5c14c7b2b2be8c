/*
 * Creates SubcategoriesReducer instances via SubcategoriesModule.provideSubcategoriesReducer from
 * a DataLocker, a CurrencyRepository and a CategoryRepository. Each get() pulls one value from
 * each provider, in that order, and forwards them with the module to the static proxy, which
 * rejects a null result. The factory keeps only the module and the providers. Any sharing of one
 * reducer between its consumers depends on how the providers and the module are scoped.
 */
package app.di.subcategories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer;

import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubcategoriesReducerFactory implements Factory<SubcategoriesReducer> {
  private final SubcategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> gatewayProvider;

  /**
   * The CategoryRepository is the third argument here, named filter. SelectAllSubcategoriesFactory
   * passes the same type as its second argument.
   */
  private final Provider<CategoryRepository> filterProvider;

  private SubcategoriesReducerFactory(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider,
      Provider<CategoryRepository> filterProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public SubcategoriesReducer get() {
    // The order is locker, gateway, filter, matching provideSubcategoriesReducer. The
    // CurrencyRepository comes before the CategoryRepository here, the reverse of their order in
    // provideSelectAllSubcategories.
    return proxyProvideSubcategoriesReducer(
        module,
        dataLockerProvider.get(),
        gatewayProvider.get(),
        filterProvider.get());
  }

  public static SubcategoriesReducerFactory create(SubcategoriesModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> gatewayProvider,
      Provider<CategoryRepository> filterProvider) {
    return new SubcategoriesReducerFactory(
        module, dataLockerProvider, gatewayProvider, filterProvider);
  }

  /** Proxies {@link SubcategoriesModule#provideSubcategoriesReducer(DataLocker,CurrencyRepository,CategoryRepository)}. */
  public static SubcategoriesReducer proxyProvideSubcategoriesReducer(SubcategoriesModule instance,
      DataLocker dataLocker, CurrencyRepository gateway, CategoryRepository filter) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSubcategoriesReducer(dataLocker, gateway, filter));
  }
}
