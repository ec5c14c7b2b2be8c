/*
 * Supplies shared storage to a VideoUniversalDelegate that already exists, through the setter in
 * UserMessageDelegate_MembersInjector, because the storage field is declared on that supertype.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class VideoUniversalDelegate_MembersInjector implements MembersInjector<VideoUniversalDelegate> {
  private final Provider<SharedStorage> storageProvider;

  public VideoUniversalDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<VideoUniversalDelegate> create(
      Provider<SharedStorage> storageProvider) {
    return new VideoUniversalDelegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(VideoUniversalDelegate instance) {
    // Asks the provider on each call, so repeated injection may write a different value if the
    // provider returns one.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
