/*
 * Builds a MessagesRepositoryImpl from an InitInfo and a RepositoryDelegate. create keeps the two
 * providers, and get() asks each once, InitInfo first, then passes the values to newInstance.
 * newInstance calls the constructor, so every get() returns a new object.
 */
package com.zalmefen.messagingImpl.conversation.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

/**
 * Yields a MessagesRepositoryImpl, which is not the type the class name suggests. It is built from
 * InitInfo and RepositoryDelegate, like its siblings.
 */
public final class ConversationCacheSourceFactory implements Factory<MessagesRepositoryImpl> {
  private final Provider<InitInfo> apiProvider;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * Private, so instances come only through create.
   */
  private ConversationCacheSourceFactory(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.apiProvider = apiProvider;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static ConversationCacheSourceFactory create(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new ConversationCacheSourceFactory(apiProvider, repositoryDelegateProvider);
  }

  /**
   * Lets callers that already hold both values build the repository without providers.
   */
  public static MessagesRepositoryImpl newInstance(InitInfo initInfo,
      RepositoryDelegate repositoryDelegate) {
    return new MessagesRepositoryImpl(initInfo, repositoryDelegate);
  }

  @Override
  public MessagesRepositoryImpl get() {
    return newInstance(apiProvider.get(), repositoryDelegateProvider.get());
  }
}
