/*
 * Sets SharedStorage on an already built ImagePngDelegate via
 * UserMessageDelegate_MembersInjector.injectStorage. This is the same storage step that
 * ImagePngDelegate_Factory.get() runs right after construction.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import ds0.a_2;

public final class ImagePngDelegate_MembersInjector implements a_2<ImagePngDelegate> {
  private final fu0.a_2<SharedStorage> storageProvider;

  public ImagePngDelegate_MembersInjector(fu0.a_2<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static a_2<ImagePngDelegate> create(fu0.a_2<SharedStorage> storageProvider) {
    return new ImagePngDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(ImagePngDelegate instance) {
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
