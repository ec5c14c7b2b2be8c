/*
 * Sets the SharedStorage on an existing DocumentZipDelegate, for example one from
 * DocumentZipDelegate_Factory.newInstance; each injectMembers call fetches storage from the
 * Provider again and forwards it to the static helper on UserMessageDelegate_MembersInjector.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class DocumentZipDelegate_MembersInjector implements MembersInjector<DocumentZipDelegate> {
    private final Provider<SharedStorage> storageProvider;

    public DocumentZipDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<DocumentZipDelegate> create(Provider<SharedStorage> storageProvider) {
        return new DocumentZipDelegate_MembersInjector(storageProvider);
    }

    @Override
    public void injectMembers(DocumentZipDelegate instance) {
        UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    }
}
