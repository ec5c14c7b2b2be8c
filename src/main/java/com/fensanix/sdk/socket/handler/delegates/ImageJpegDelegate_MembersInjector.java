/*
 * Applies SharedStorage to an existing ImageJpegDelegate by delegating to
 * UserMessageDelegate_MembersInjector.injectStorage. This matches the post-construction storage
 * step done in ImageJpegDelegate_Factory.get().
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import ds0.a_2;

public final class ImageJpegDelegate_MembersInjector implements a_2<ImageJpegDelegate> {
  private final fu0.a_2<SharedStorage> storageProvider;

  public ImageJpegDelegate_MembersInjector(fu0.a_2<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static a_2<ImageJpegDelegate> create(fu0.a_2<SharedStorage> storageProvider) {
    return new ImageJpegDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(ImageJpegDelegate instance) {
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
