/*
 * Builds a StatusMeUrlPathDelegate whose only dependency, SharedStorage, goes through the
 * constructor. Unlike the image delegate factories, there is no separate storage injection step
 * after construction.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import fu0.a_2;

public final class StatusMeUrlPathDelegate_Factory implements Factory<StatusMeUrlPathDelegate> {
  private final a_2<SharedStorage> storageProvider;

  public StatusMeUrlPathDelegate_Factory(a_2<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static StatusMeUrlPathDelegate_Factory create(a_2<SharedStorage> storageProvider) {
    return new StatusMeUrlPathDelegate_Factory(storageProvider);
  }

  public static StatusMeUrlPathDelegate newInstance(SharedStorage storage) {
    return new StatusMeUrlPathDelegate(storage);
  }

  @Override
  public StatusMeUrlPathDelegate get() {
    // Storage is fetched from its source on each get() call, not when the factory is created.
    return newInstance(storageProvider.get());
  }
}
