/*
 * Builds SelectAllCategories objects. get() fetches a DataLocker and a CurrencyRepository from its
 * two providers and hands them to module.createSelectAllCategories through the static
 * newSelectAllCategories. Each get() repeats both lookups and the module call, and
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package app.categories.di;

import app.repositories.contracts.CurrencyRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.SelectAllCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectAllCategoriesFactory implements Factory<SelectAllCategories> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private SelectAllCategoriesFactory(CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public SelectAllCategories get() {
    return newSelectAllCategories(module, dataLockerProvider.get(), currencyRepositoryProvider.get());
  }

  public static SelectAllCategoriesFactory create(CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new SelectAllCategoriesFactory(module, dataLockerProvider, currencyRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a DataLocker and a CurrencyRepository build the object
   * directly, going through the same null check as get().
   */
  public static SelectAllCategories newSelectAllCategories(CategoriesModule module,
      DataLocker dataLocker, CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNullFromProvides(module.createSelectAllCategories(dataLocker, currencyRepository));
  }
}
