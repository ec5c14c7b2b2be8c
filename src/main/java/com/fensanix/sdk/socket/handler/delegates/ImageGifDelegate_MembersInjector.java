/*
 * Sets SharedStorage on an already built ImageGifDelegate by handing it to
 * UserMessageDelegate_MembersInjector.injectStorage. This is the same storage step that
 * ImageGifDelegate_Factory.get() performs right after construction.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import ds0.a_2;

public final class ImageGifDelegate_MembersInjector implements a_2<ImageGifDelegate> {
  private final fu0.a_2<SharedStorage> storageProvider;

  public ImageGifDelegate_MembersInjector(fu0.a_2<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static a_2<ImageGifDelegate> create(fu0.a_2<SharedStorage> storageProvider) {
    return new ImageGifDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(ImageGifDelegate instance) {
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
