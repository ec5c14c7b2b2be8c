/*
 * Builds CategoriesReducer objects from a DataLocker, a CategoryRepository and a
 * CurrencyRepository. Each is pulled from its provider on every get() and passed to
 * module.createReducer through newCategoriesReducer. The private constructor leaves create as the
 * only way to make a factory. Nothing is cached, so keeping one reducer per component needs a
 * caching wrapper around this factory or a module method that reuses its result.
 */
package app.categories.di;

import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CurrencyRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CategoriesReducerFactory implements Factory<CategoriesReducer> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private CategoriesReducerFactory(CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public CategoriesReducer get() {
    // Provider lookups run in argument order: data locker, then category repository, then currency
    // repository. If one throws, the later lookups and the module call are skipped.
    return newCategoriesReducer(module, dataLockerProvider.get(), categoryRepositoryProvider.get(), currencyRepositoryProvider.get());
  }

  public static CategoriesReducerFactory create(CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new CategoriesReducerFactory(module, dataLockerProvider, categoryRepositoryProvider, currencyRepositoryProvider);
  }

  public static CategoriesReducer newCategoriesReducer(CategoriesModule module,
      DataLocker dataLocker, CategoryRepository categoryRepository,
      CurrencyRepository currencyRepository) {
    // checkNotNullFromProvides throws NullPointerException when createReducer returns null.
    return Preconditions.checkNotNullFromProvides(module.createReducer(dataLocker, categoryRepository, currencyRepository));
  }
}
