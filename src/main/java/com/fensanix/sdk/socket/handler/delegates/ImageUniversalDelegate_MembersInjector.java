/*
 * Applies SharedStorage to an existing ImageUniversalDelegate by passing it to
 * UserMessageDelegate_MembersInjector.injectStorage. This is the same storage step
 * ImageUniversalDelegate_Factory.get() performs after constructing the delegate.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import ds0.a_2;

public final class ImageUniversalDelegate_MembersInjector implements a_2<ImageUniversalDelegate> {
  private final fu0.a_2<SharedStorage> storageProvider;

  public ImageUniversalDelegate_MembersInjector(fu0.a_2<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static a_2<ImageUniversalDelegate> create(
      fu0.a_2<SharedStorage> storageProvider) {
    return new ImageUniversalDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(ImageUniversalDelegate instance) {
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
