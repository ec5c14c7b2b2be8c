/*
 * Dagger factory that pairs a DataLocker provider with an UnlimitedPacksRepository provider; get()
 * reads both, in that order, and builds ClearAllCategories through newInstance.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor;

import app.tariffs.cache.UnlimitedPacksRepository;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the unlimited cart's ClearAllCategories from its constructor; nothing is cached.
 */
public final class ClearAllCategoriesFactory implements Factory<ClearAllCategories> {
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Provider of the UnlimitedPacksRepository that is passed as the constructor's second argument.
   */
  private final Provider<UnlimitedPacksRepository> repositoryProvider;

  private ClearAllCategoriesFactory(Provider<DataLocker> dataLockerProvider, Provider<UnlimitedPacksRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ClearAllCategoriesFactory create(Provider<DataLocker> dataLockerProvider, Provider<UnlimitedPacksRepository> repositoryProvider) {
    return new ClearAllCategoriesFactory(dataLockerProvider, repositoryProvider);
  }

  /**
   * Also callable directly, bypassing Dagger, when both dependencies already exist.
   */
  public static ClearAllCategories newInstance(DataLocker dataLocker, UnlimitedPacksRepository repository) {
    return new ClearAllCategories(dataLocker, repository);
  }

  @Override
  public ClearAllCategories get() {
    // Each call asks both providers again and returns a new object.
    return newInstance(dataLockerProvider.get(), repositoryProvider.get());
  }
}
