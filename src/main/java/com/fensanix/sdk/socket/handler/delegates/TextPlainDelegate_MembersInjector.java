/*
 * Sets the storage field on a TextPlainDelegate that already exists. It reuses the setter in
 * UserMessageDelegate_MembersInjector because the field belongs to that supertype.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class TextPlainDelegate_MembersInjector implements MembersInjector<TextPlainDelegate> {
  private final Provider<SharedStorage> storageProvider;

  public TextPlainDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<TextPlainDelegate> create(Provider<SharedStorage> storageProvider) {
    return new TextPlainDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(TextPlainDelegate instance) {
    // The provider is asked on every call, so each instance gets whatever the provider returns at
    // that moment.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
