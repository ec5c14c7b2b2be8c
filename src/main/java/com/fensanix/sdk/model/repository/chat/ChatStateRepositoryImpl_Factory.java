/*
 * Creates ChatStateRepositoryImpl objects for dependency injection from a SharedStorage and a
 * Schedulers. Providers for both are stored at construction, and each get call resolves them and
 * passes them to newInstance, which calls the repository constructor with storage first.
 */
package com.fensanix.sdk.model.repository.chat;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class ChatStateRepositoryImpl_Factory implements Factory<ChatStateRepositoryImpl> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ChatStateRepositoryImpl_Factory(Provider<SharedStorage> storageProvider,
      Provider<Schedulers> schedulersProvider) {
    this.storageProvider = storageProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatStateRepositoryImpl get() {
    // A new repository is built on every call. Storage is resolved before schedulers, in the order
    // the constructor takes them.
    return newInstance(storageProvider.get(), schedulersProvider.get());
  }

  public static ChatStateRepositoryImpl_Factory create(Provider<SharedStorage> storageProvider,
      Provider<Schedulers> schedulersProvider) {
    return new ChatStateRepositoryImpl_Factory(storageProvider, schedulersProvider);
  }

  /**
   * Lets code that already holds both dependencies build the repository without providers.
   */
  public static ChatStateRepositoryImpl newInstance(SharedStorage storage, Schedulers schedulers) {
    return new ChatStateRepositoryImpl(storage, schedulers);
  }
}
