/*
 * Dagger factory for InitThreeDs. create keeps a DataLocker provider and a ThreeDsProvider
 * provider, and get() resolves both on every call and passes them to newInstance, so each call
 * yields a new InitThreeDs.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.interactor;

import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;
import threeds.ThreeDsProvider;

/**
 * Builds InitThreeDs from its constructor.
 */
public final class InitThreeDsFactory implements Factory<InitThreeDs> {
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the ThreeDsProvider that newInstance passes as the constructor's threeDsRepository
   * argument.
   */
  private final Provider<ThreeDsProvider> threeDsRepositoryProvider;

  private InitThreeDsFactory(Provider<DataLocker> dataLockerProvider, Provider<ThreeDsProvider> threeDsRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.threeDsRepositoryProvider = threeDsRepositoryProvider;
  }

  public static InitThreeDsFactory create(Provider<DataLocker> dataLockerProvider, Provider<ThreeDsProvider> threeDsRepositoryProvider) {
    return new InitThreeDsFactory(dataLockerProvider, threeDsRepositoryProvider);
  }

  /**
   * Usable without providers when both values are already at hand.
   */
  public static InitThreeDs newInstance(DataLocker dataLocker, ThreeDsProvider threeDsRepository) {
    return new InitThreeDs(dataLocker, threeDsRepository);
  }

  @Override
  public InitThreeDs get() {
    return newInstance(dataLockerProvider.get(), threeDsRepositoryProvider.get());
  }
}
