/*
 * Sets the SharedStorage on a DocumentUniversalDelegate that was built elsewhere, such as by
 * DocumentUniversalDelegate_Factory.newInstance; on each injectMembers call it fetches storage
 * from the Provider and passes it to the static helper on UserMessageDelegate_MembersInjector.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import injector.MembersInjector;

import inject.Provider;

public final class DocumentUniversalDelegate_MembersInjector implements MembersInjector<DocumentUniversalDelegate> {
    private final Provider<SharedStorage> storageProvider;

    public DocumentUniversalDelegate_MembersInjector(Provider<SharedStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<DocumentUniversalDelegate> create(Provider<SharedStorage> storageProvider) {
        return new DocumentUniversalDelegate_MembersInjector(storageProvider);
    }

    @Override
    public void injectMembers(DocumentUniversalDelegate instance) {
        UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    }
}
