/*
 * Builds HistoryUseCase objects for Dagger from four providers: schedulers, the SDK API, shared
 * storage and the history repository. get() resolves each provider once, in that order, and hands
 * the results to newInstance(), which calls the HistoryUseCase constructor. Each call yields a new
 * object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class HistoryUseCase_Factory implements Factory<HistoryUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public HistoryUseCase_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.storageProvider = storageProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * There is no caching: two get() calls make eight provider.get() calls and two HistoryUseCase
   * objects.
   */
  @Override
  public HistoryUseCase get() {
    return newInstance(
        schedulersProvider.get(),
        sdkApiProvider.get(),
        storageProvider.get(),
        historyRepositoryProvider.get());
  }

  public static HistoryUseCase_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<SharedStorage> storageProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryUseCase_Factory(
        schedulersProvider, sdkApiProvider, storageProvider, historyRepositoryProvider);
  }

  /**
   * Parameter order must match the HistoryUseCase constructor. The four types differ, so a
   * misordered argument does not compile.
   */
  public static HistoryUseCase newInstance(
      Schedulers schedulers,
      SdkApi sdkApi,
      SharedStorage storage,
      HistoryRepository historyRepository) {
    return new HistoryUseCase(schedulers, sdkApi, storage, historyRepository);
  }
}
