/*
 * Builds NewCardEditorRepositoryImpl objects for injection: get() takes a RepositoryDelegate from
 * the held provider, and newInstance passes it to the constructor, yielding a new repository on
 * each call.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewCardStoreFactory implements Factory<NewCardEditorRepositoryImpl> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * Private, so create() is the only entry point; that method stores the provider without
   * resolving it.
   */
  private NewCardStoreFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public NewCardEditorRepositoryImpl get() {
    return newInstance(repositoryDelegateProvider.get());
  }

  public static NewCardStoreFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new NewCardStoreFactory(repositoryDelegateProvider);
  }

  public static NewCardEditorRepositoryImpl newInstance(RepositoryDelegate repositoryDelegate) {
    return new NewCardEditorRepositoryImpl(repositoryDelegate);
  }
}
