/*
 * Builds MyProfileCertificatesRepositoryImpl from a RepositoryDelegate. `create` stores the
 * provider, `get` requests a delegate on each call, and `newInstance` wraps it in a new
 * repository. Whether repositories share a delegate depends on the delegate's scope in the graph.
 */
package com.zalmefen.myProfileImpl.data;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileCertificatesRepositoryImplFactory implements Factory<MyProfileCertificatesRepositoryImpl> {
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private MyProfileCertificatesRepositoryImplFactory(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public MyProfileCertificatesRepositoryImpl get() {
        return newInstance(repositoryDelegateProvider.get());
    }

    public static MyProfileCertificatesRepositoryImplFactory create(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new MyProfileCertificatesRepositoryImplFactory(repositoryDelegateProvider);
    }

    /**
     * Usable without providers by any caller that holds a RepositoryDelegate.
     */
    public static MyProfileCertificatesRepositoryImpl newInstance(
            RepositoryDelegate repositoryDelegate) {
        return new MyProfileCertificatesRepositoryImpl(repositoryDelegate);
    }
}
