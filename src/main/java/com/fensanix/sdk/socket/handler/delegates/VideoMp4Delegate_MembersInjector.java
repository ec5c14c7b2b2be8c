/*
 * Injects shared storage into an existing VideoMp4Delegate by delegating to
 * UserMessageDelegate_MembersInjector, where the storage field's setter lives.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class VideoMp4Delegate_MembersInjector implements MembersInjector<VideoMp4Delegate> {
  private final Provider<SharedStorage> storageProvider;

  public VideoMp4Delegate_MembersInjector(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<VideoMp4Delegate> create(Provider<SharedStorage> storageProvider) {
    return new VideoMp4Delegate_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(VideoMp4Delegate instance) {
    // Pulls a value from the provider on each call rather than caching one, then writes it through
    // the supertype's setter.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
  }
}
