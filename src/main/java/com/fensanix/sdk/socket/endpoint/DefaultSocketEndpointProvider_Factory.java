/*
 * Builds a DefaultSocketEndpointProvider from shared storage. get() asks the storage provider for
 * a SharedStorage and passes it to newInstance, which calls the constructor. create wraps a
 * storage provider, and newInstance builds one directly from a storage object the caller already
 * holds.
 */
package com.fensanix.sdk.socket.endpoint;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSocketEndpointProvider_Factory implements Factory<DefaultSocketEndpointProvider> {
  private final Provider<SharedStorage> storageProvider;

  public DefaultSocketEndpointProvider_Factory(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public DefaultSocketEndpointProvider get() {
    return newInstance(storageProvider.get());
  }

  public static DefaultSocketEndpointProvider_Factory create(
      Provider<SharedStorage> storageProvider) {
    return new DefaultSocketEndpointProvider_Factory(storageProvider);
  }

  public static DefaultSocketEndpointProvider newInstance(SharedStorage storage) {
    return new DefaultSocketEndpointProvider(storage);
  }
}
