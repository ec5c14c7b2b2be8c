/*
 * Produces CardListDataSource instances from a RepositoryDelegate provider, with the same type and
 * constructor call as CardListRepositoryFactory in this package; every get() builds a new one.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardListStoreFactory implements Factory<CardListDataSource> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private CardListStoreFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CardListDataSource get() {
    return newInstance(repositoryDelegateProvider.get());
  }

  public static CardListStoreFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new CardListStoreFactory(repositoryDelegateProvider);
  }

  /**
   * Static, so callers already holding a delegate can build a data source without any provider.
   */
  public static CardListDataSource newInstance(RepositoryDelegate repositoryDelegate) {
    return new CardListDataSource(repositoryDelegate);
  }
}
