/*
 * Creates ContactFormRepositoryImpl objects for dependency injection. The factory keeps five
 * providers: schedulers, shared storage, a Moshi JSON adapter source, and the use cases for
 * sending contact info and custom data. Each get call resolves all five in that order and passes
 * them to newInstance, which calls the repository constructor with the same argument order.
 */
package com.fensanix.sdk.model.repository.contacts;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.support.usecase.SendContactInfoUseCase;
import com.fensanix.sdk.support.usecase.SendCustomDataUseCase;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import inject.Provider;

public final class ContactFormRepositoryImpl_Factory implements Factory<ContactFormRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  /**
   * Moshi comes from the Moshi JSON library and is handed to the repository unchanged.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * The two use-case providers are resolved independently, so each repository gets whatever
   * instances these providers return.
   */
  private final Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider;

  private final Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider;

  public ContactFormRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider,
      Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider,
      Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
    this.sendContactInfoUseCaseProvider = sendContactInfoUseCaseProvider;
    this.sendCustomDataUseCaseProvider = sendCustomDataUseCaseProvider;
  }

  /**
   * Every provider is queried on each call, so nothing is cached between calls and each call
   * builds a new repository.
   */
  @Override
  public ContactFormRepositoryImpl get() {
    // The order of the get calls matches the newInstance parameters. Two parameters sharing a type
    // could be swapped without a compile error, so keep them aligned when editing.
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get(), sendContactInfoUseCaseProvider.get(), sendCustomDataUseCaseProvider.get());
  }

  /**
   * Static entry point that only stores the five providers. No dependency is resolved until get is
   * called.
   */
  public static ContactFormRepositoryImpl_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<SharedStorage> storageProvider,
      Provider<Moshi> moshiProvider,
      Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider,
      Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider) {
    return new ContactFormRepositoryImpl_Factory(schedulersProvider, storageProvider, moshiProvider, sendContactInfoUseCaseProvider, sendCustomDataUseCaseProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the providers entirely.
   */
  public static ContactFormRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage,
      Moshi moshi, SendContactInfoUseCase sendContactInfoUseCase,
      SendCustomDataUseCase sendCustomDataUseCase) {
    return new ContactFormRepositoryImpl(schedulers, storage, moshi, sendContactInfoUseCase, sendCustomDataUseCase);
  }
}
