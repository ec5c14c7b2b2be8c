/*
 * Supplies MyProfileCategoriesRepositoryImpl objects built around a RepositoryDelegate. `create`
 * keeps the provider, and `get` resolves it anew each time and passes it to `newInstance`. Each
 * repository object therefore comes from its own `get` call, while the delegate may be shared if
 * its binding is scoped.
 */
package com.zalmefen.myProfileImpl.data;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileCategoriesRepositoryImplFactory implements Factory<MyProfileCategoriesRepositoryImpl> {
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private MyProfileCategoriesRepositoryImplFactory(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public MyProfileCategoriesRepositoryImpl get() {
        return newInstance(repositoryDelegateProvider.get());
    }

    public static MyProfileCategoriesRepositoryImplFactory create(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new MyProfileCategoriesRepositoryImplFactory(repositoryDelegateProvider);
    }

    /**
     * Static construction that needs no provider: it passes the delegate straight to the
     * constructor.
     */
    public static MyProfileCategoriesRepositoryImpl newInstance(
            RepositoryDelegate repositoryDelegate) {
        return new MyProfileCategoriesRepositoryImpl(repositoryDelegate);
    }
}
