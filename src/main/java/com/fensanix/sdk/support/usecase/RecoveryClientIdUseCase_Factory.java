/*
 * Builds RecoveryClientIdUseCase objects for Dagger from a shared-storage provider and a
 * profile-repository provider. Both are resolved only when get() runs, and the use case
 * constructor is then called through newInstance().
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import inject.Provider;

public final class RecoveryClientIdUseCase_Factory implements Factory<RecoveryClientIdUseCase> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RecoveryClientIdUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call resolves storage first, then the profile repository, and returns a new use case.
   */
  @Override
  public RecoveryClientIdUseCase get() {
    return newInstance(storageProvider.get(), profileRepositoryProvider.get());
  }

  public static RecoveryClientIdUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new RecoveryClientIdUseCase_Factory(storageProvider, profileRepositoryProvider);
  }

  /**
   * Can be used directly with resolved dependencies, bypassing the providers.
   */
  public static RecoveryClientIdUseCase newInstance(
      SharedStorage storage, ProfileRepository profileRepository) {
    return new RecoveryClientIdUseCase(storage, profileRepository);
  }
}
