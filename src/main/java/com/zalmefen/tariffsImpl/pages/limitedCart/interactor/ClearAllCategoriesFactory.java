/*
 * Dagger factory for ClearAllCategories, and create is its only entry point because the
 * constructor is private. Each get fetches a DataLocker and a LimitedPacksRepository from the
 * providers and returns a new ClearAllCategories from newInstance. The factory never reuses an
 * instance it has built.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor;

import app.tariffs.cache.LimitedPacksRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearAllCategoriesFactory implements Factory<ClearAllCategories> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<LimitedPacksRepository> categoriesProvider;

  private ClearAllCategoriesFactory(
      Provider<DataLocker> lockerProvider,
      Provider<LimitedPacksRepository> categoriesProvider) {
    this.lockerProvider = lockerProvider;
    this.categoriesProvider = categoriesProvider;
  }

  @Override
  public ClearAllCategories get() {
    // The locker is fetched before the repository, matching the ClearAllCategories constructor
    // order.
    return newInstance(lockerProvider.get(), categoriesProvider.get());
  }

  public static ClearAllCategoriesFactory create(
      Provider<DataLocker> lockerProvider,
      Provider<LimitedPacksRepository> categoriesProvider) {
    return new ClearAllCategoriesFactory(lockerProvider, categoriesProvider);
  }

  /** Proxies {@link ClearAllCategories#ClearAllCategories(DataLocker, LimitedPacksRepository)}. */
  public static ClearAllCategories newInstance(DataLocker locker, LimitedPacksRepository categories) {
    return new ClearAllCategories(locker, categories);
  }
}
