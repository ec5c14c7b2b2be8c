/*
 * Creates MyProfileRepositoryImpl around a RepositoryDelegate. `create` stores the delegate
 * provider, `get` resolves a delegate each time, and `newInstance` passes it to the constructor,
 * so every `get` returns a new repository.
 */
package com.zalmefen.myProfileImpl.data;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileRepositoryImplFactory implements Factory<MyProfileRepositoryImpl> {
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private MyProfileRepositoryImplFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public MyProfileRepositoryImpl get() {
        return newInstance(repositoryDelegateProvider.get());
    }

    public static MyProfileRepositoryImplFactory create(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new MyProfileRepositoryImplFactory(repositoryDelegateProvider);
    }

    /**
     * Builds a repository directly from an existing delegate, with no provider.
     */
    public static MyProfileRepositoryImpl newInstance(RepositoryDelegate repositoryDelegate) {
        return new MyProfileRepositoryImpl(repositoryDelegate);
    }
}
