/*
 * Creates AtomMeIdDelegate objects from a profile repository, a push token subscription use case,
 * schedulers, shared storage and a client deletion use case. get() resolves four of the five
 * providers. It forwards them, together with the push token provider left unresolved, to
 * newInstance, which calls the delegate constructor with the arguments in the same order.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.support.usecase.DeleteClientUseCase;
import com.fensanix.sdk.support.usecase.SubscribePushTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMeIdDelegate_Factory implements Factory<AtomMeIdDelegate> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Kept as a Provider all the way into the delegate, so building the delegate creates no
   * SubscribePushTokenUseCase; the delegate obtains one itself.
   */
  private final Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> sharedStorageProvider;

  private final Provider<DeleteClientUseCase> deleteClientUseCaseProvider;

  public AtomMeIdDelegate_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> sharedStorageProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subscribePushTokenUseCaseProvider = subscribePushTokenUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedStorageProvider = sharedStorageProvider;
    this.deleteClientUseCaseProvider = deleteClientUseCaseProvider;
  }

  @Override
  public AtomMeIdDelegate get() {
    return newInstance(profileRepositoryProvider.get(), subscribePushTokenUseCaseProvider, schedulersProvider.get(), sharedStorageProvider.get(), deleteClientUseCaseProvider.get());
  }

  public static AtomMeIdDelegate_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider,
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> sharedStorageProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider) {
    return new AtomMeIdDelegate_Factory(profileRepositoryProvider, subscribePushTokenUseCaseProvider, schedulersProvider, sharedStorageProvider, deleteClientUseCaseProvider);
  }

  /**
   * Takes plain values for four dependencies and a Provider for the push token use case, matching
   * what the delegate constructor receives.
   */
  public static AtomMeIdDelegate newInstance(ProfileRepository profileRepository,
      Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider, Schedulers schedulers,
      SharedStorage sharedStorage, DeleteClientUseCase deleteClientUseCase) {
    return new AtomMeIdDelegate(profileRepository, subscribePushTokenUseCaseProvider, schedulers, sharedStorage, deleteClientUseCase);
  }
}
