/*
 * Sets the SharedStorage on an AudioMpegDelegate that already exists, such as one made by
 * AudioMpegDelegate_Factory.newInstance, by fetching storage from its Provider on each
 * injectMembers call and passing it to the static helper on UserMessageDelegate_MembersInjector.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class AudioMpegDelegate_MembersInjector implements MembersInjector<AudioMpegDelegate> {
    private final Provider<SharedStorage> storageProvider;

    public AudioMpegDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<AudioMpegDelegate> create(Provider<SharedStorage> storageProvider) {
        return new AudioMpegDelegate_MembersInjector(storageProvider);
    }

    @Override
    public void injectMembers(AudioMpegDelegate instance) {
        UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    }
}
