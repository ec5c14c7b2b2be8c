/*
 * Produces RandomReviewRepositoryImpl objects, each wrapping a RepositoryDelegate. `create` keeps
 * the provider, `get` queries it on every call, and `newInstance` performs the construction, so
 * repositories are never reused by this factory itself.
 */
package com.zalmefen.myProfileImpl.data;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RandomReviewRepositoryImplFactory implements Factory<RandomReviewRepositoryImpl> {
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private RandomReviewRepositoryImplFactory(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public RandomReviewRepositoryImpl get() {
        return newInstance(repositoryDelegateProvider.get());
    }

    public static RandomReviewRepositoryImplFactory create(
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new RandomReviewRepositoryImplFactory(repositoryDelegateProvider);
    }

    /**
     * A caller holding a RepositoryDelegate can use this to obtain a repository without going
     * through a provider.
     */
    public static RandomReviewRepositoryImpl newInstance(RepositoryDelegate repositoryDelegate) {
        return new RandomReviewRepositoryImpl(repositoryDelegate);
    }
}
