/*
 * Sets the SharedStorage on an existing AudioUniversalDelegate, for example one built with
 * AudioUniversalDelegate_Factory.newInstance; each injectMembers call asks the Provider for
 * storage anew and hands it to the static helper on UserMessageDelegate_MembersInjector.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class AudioUniversalDelegate_MembersInjector implements MembersInjector<AudioUniversalDelegate> {
    private final Provider<SharedStorage> storageProvider;

    public AudioUniversalDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<AudioUniversalDelegate> create(Provider<SharedStorage> storageProvider) {
        return new AudioUniversalDelegate_MembersInjector(storageProvider);
    }

    @Override
    public void injectMembers(AudioUniversalDelegate instance) {
        UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    }
}
