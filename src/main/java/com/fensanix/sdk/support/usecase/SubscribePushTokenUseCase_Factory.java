/*
 * Builds SubscribePushTokenUseCase objects for Dagger from providers of schedulers, shared
 * storage, the push API and the profile repository. The providers are stored at construction and
 * resolved only in get(), once each and in that order. newInstance() then calls the use case
 * constructor, and each get() returns a new object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePushTokenUseCase_Factory implements Factory<SubscribePushTokenUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * No provider is called or null-checked here, so a null one fails only when get() reaches it.
   */
  public SubscribePushTokenUseCase_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Two calls make eight provider.get() calls and two separate use cases.
   */
  @Override
  public SubscribePushTokenUseCase get() {
    return newInstance(
        schedulersProvider.get(),
        storageProvider.get(),
        pushApiProvider.get(),
        profileRepositoryProvider.get());
  }

  public static SubscribePushTokenUseCase_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider,
      Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SubscribePushTokenUseCase_Factory(
        schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
  }

  /**
   * Direct construction with resolved dependencies. The four types differ, so a misordered call
   * does not compile.
   */
  public static SubscribePushTokenUseCase newInstance(
      Schedulers schedulers,
      SharedStorage storage,
      PushApi pushApi,
      ProfileRepository profileRepository) {
    return new SubscribePushTokenUseCase(schedulers, storage, pushApi, profileRepository);
  }
}
