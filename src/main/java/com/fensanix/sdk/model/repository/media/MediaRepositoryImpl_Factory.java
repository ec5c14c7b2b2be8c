/*
 * Creates MediaRepositoryImpl objects for dependency injection from a MediaApi and a Schedulers.
 * Providers for both are kept, and each get call resolves them, API first, and passes them to
 * newInstance, which invokes the repository constructor.
 */
package com.fensanix.sdk.model.repository.media;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
  private final Provider<MediaApi> apiProvider;

  private final Provider<Schedulers> schedulersProvider;

  public MediaRepositoryImpl_Factory(Provider<MediaApi> apiProvider,
      Provider<Schedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MediaRepositoryImpl get() {
    // Both providers are queried on every call, so each new repository receives whatever API and
    // schedulers instances the providers return then.
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static MediaRepositoryImpl_Factory create(Provider<MediaApi> apiProvider,
      Provider<Schedulers> schedulersProvider) {
    return new MediaRepositoryImpl_Factory(apiProvider, schedulersProvider);
  }

  /**
   * Lets callers with an existing API and schedulers build the repository directly.
   */
  public static MediaRepositoryImpl newInstance(MediaApi api, Schedulers schedulers) {
    return new MediaRepositoryImpl(api, schedulers);
  }
}
