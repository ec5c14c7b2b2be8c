/*
 * Dagger factory for SetResultReceived, with the same two inputs as the InitThreeDs factory: a
 * DataLocker and a ThreeDsProvider. get() reads both providers each time it runs and calls
 * newInstance, which invokes the constructor, so nothing is kept between calls.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.interactor;

import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;
import threeds.ThreeDsProvider;

/**
 * Builds SetResultReceived from its constructor.
 */
public final class SetResultReceivedFactory implements Factory<SetResultReceived> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ThreeDsProvider> threeDsRepositoryProvider;

  private SetResultReceivedFactory(Provider<DataLocker> dataLockerProvider, Provider<ThreeDsProvider> threeDsRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.threeDsRepositoryProvider = threeDsRepositoryProvider;
  }

  public static SetResultReceivedFactory create(Provider<DataLocker> dataLockerProvider, Provider<ThreeDsProvider> threeDsRepositoryProvider) {
    return new SetResultReceivedFactory(dataLockerProvider, threeDsRepositoryProvider);
  }

  /**
   * Direct entry for callers that hold both values; the order is data locker, then the
   * ThreeDsProvider.
   */
  public static SetResultReceived newInstance(DataLocker dataLocker, ThreeDsProvider threeDsRepository) {
    return new SetResultReceived(dataLocker, threeDsRepository);
  }

  @Override
  public SetResultReceived get() {
    return newInstance(dataLockerProvider.get(), threeDsRepositoryProvider.get());
  }
}
