/*
 * Builds SdkConfigUseCase objects for Dagger from seven providers: schedulers, shared storage, the
 * SDK API, the JivoWebSocketService, the upload and rating repositories, and a Logger. Providers
 * are kept in final fields and resolved only inside get(), once each and in field order.
 * newInstance() then runs the SdkConfigUseCase constructor, and each get() returns a new use case
 * object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

/**
 * The factory holds no state apart from the provider references, so repeated get() calls on one
 * factory do not affect each other.
 */
public final class SdkConfigUseCase_Factory implements Factory<SdkConfigUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<JivoWebSocketService> jivoWebSocketServiceProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * There are no null checks, so a null provider fails only when get() calls it.
   */
  public SdkConfigUseCase_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.jivoWebSocketServiceProvider = jivoWebSocketServiceProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Makes seven provider.get() calls per invocation, schedulers first and logger last. If the
   * socket service provider throws, the upload, rating and logger providers are never called and
   * no use case is built.
   */
  @Override
  public SdkConfigUseCase get() {
    return newInstance(
        schedulersProvider.get(),
        storageProvider.get(),
        sdkApiProvider.get(),
        jivoWebSocketServiceProvider.get(),
        uploadRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        loggerProvider.get());
  }

  /**
   * Returns a fresh factory on every call; no shared instance is kept.
   */
  public static SdkConfigUseCase_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<JivoWebSocketService> jivoWebSocketServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new SdkConfigUseCase_Factory(
        schedulersProvider,
        storageProvider,
        sdkApiProvider,
        jivoWebSocketServiceProvider,
        uploadRepositoryProvider,
        ratingRepositoryProvider,
        loggerProvider);
  }

  /**
   * Argument order must match the SdkConfigUseCase constructor. All seven types differ, so a wrong
   * order is caught at compile time.
   */
  public static SdkConfigUseCase newInstance(
      Schedulers schedulers,
      SharedStorage storage,
      SdkApi sdkApi,
      JivoWebSocketService jivoWebSocketService,
      UploadRepository uploadRepository,
      RatingRepository ratingRepository,
      Logger logger) {
    return new SdkConfigUseCase(
        schedulers,
        storage,
        sdkApi,
        jivoWebSocketService,
        uploadRepository,
        ratingRepository,
        logger);
  }
}
