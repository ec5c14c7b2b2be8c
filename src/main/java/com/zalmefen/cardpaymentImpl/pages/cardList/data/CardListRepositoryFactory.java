/*
 * Builds CardListDataSource objects for dependency injection: get() pulls a RepositoryDelegate
 * from the held provider and hands it to newInstance, which calls the constructor.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardListRepositoryFactory implements Factory<CardListDataSource> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private CardListRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CardListDataSource get() {
    // Each call fetches the delegate again and creates a new data source; nothing here caches the
    // result, so any sharing must come from the provider side.
    return newInstance(repositoryDelegateProvider.get());
  }

  public static CardListRepositoryFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new CardListRepositoryFactory(repositoryDelegateProvider);
  }

  public static CardListDataSource newInstance(RepositoryDelegate repositoryDelegate) {
    return new CardListDataSource(repositoryDelegate);
  }
}
