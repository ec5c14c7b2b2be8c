/*
 * Builds UnsubscribePushTokenUseCase objects from four injected providers: schedulers, shared
 * storage, the push API and the profile repository. get() pulls one value from each provider and
 * passes them to newInstance, which calls the use case constructor. create is a static alternative
 * to the constructor, and newInstance lets a caller that already holds the four values skip the
 * providers. The only state is the four provider references, fixed at construction.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsubscribePushTokenUseCase_Factory implements Factory<UnsubscribePushTokenUseCase> {
  /**
   * The providers are only asked for values inside get(), so creating this factory does not create
   * any dependency.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UnsubscribePushTokenUseCase_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static UnsubscribePushTokenUseCase_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UnsubscribePushTokenUseCase_Factory(schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
  }

  public static UnsubscribePushTokenUseCase newInstance(Schedulers schedulers,
      SharedStorage storage, PushApi pushApi, ProfileRepository profileRepository) {
    return new UnsubscribePushTokenUseCase(schedulers, storage, pushApi, profileRepository);
  }

  @Override
  public UnsubscribePushTokenUseCase get() {
    // Each call builds a new use case, resolving the providers in constructor-parameter order:
    // schedulers, storage, push API, then profile repository.
    return newInstance(schedulersProvider.get(), storageProvider.get(), pushApiProvider.get(), profileRepositoryProvider.get());
  }
}
