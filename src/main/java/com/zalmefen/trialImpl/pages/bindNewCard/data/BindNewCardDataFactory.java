/*
 * Supplies BindNewCardRepositoryImpl objects. On each get it fetches a RepositoryDelegate from its
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BindNewCardDataFactory implements Factory<BindNewCardRepositoryImpl> {

    private final Provider<RepositoryDelegate> repositoryProvider;

    private BindNewCardDataFactory(Provider<RepositoryDelegate> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BindNewCardDataFactory create(Provider<RepositoryDelegate> repositoryProvider) {
        return new BindNewCardDataFactory(repositoryProvider);
    }

    /**
     * Static path for code that already holds a RepositoryDelegate; it does not use the provider
     * at all.
     */
    public static BindNewCardRepositoryImpl newInstance(RepositoryDelegate repository) {
        return new BindNewCardRepositoryImpl(repository);
    }

    @Override
    public BindNewCardRepositoryImpl get() {
        return newInstance(repositoryProvider.get());
    }

}
