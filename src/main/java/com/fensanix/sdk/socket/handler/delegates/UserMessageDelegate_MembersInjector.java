/*
 * Holds a storage provider and writes its value into the storage field of a UserMessageDelegate.
 * The static injectStorage is also called by the TextPlain, VideoMp4 and VideoUniversal factories
 * and injectors.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class UserMessageDelegate_MembersInjector implements MembersInjector<UserMessageDelegate> {
  private final Provider<SharedStorage> storageProvider;

  public UserMessageDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<UserMessageDelegate> create(Provider<SharedStorage> storageProvider) {
    return new UserMessageDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(UserMessageDelegate instance) {
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null storage is stored as is, while a null
   * instance throws NullPointerException.
   */
  public static void injectStorage(UserMessageDelegate instance, SharedStorage storage) {
    instance.storage = storage;
  }
}
