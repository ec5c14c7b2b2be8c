/*
 * Builds a ConversationEntityRepositoryImpl. create stores an InitInfo provider and a
 * RepositoryDelegate provider, and get() draws one value from each and hands them to newInstance,
 * which calls the constructor.
 */
package com.zalmefen.messagingImpl.conversation.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

/**
 * Takes the same two inputs as the other data factories here, InitInfo and RepositoryDelegate.
 * Only the type it builds, ConversationEntityRepositoryImpl, differs.
 */
public final class ConversationRemoteSourceFactory implements Factory<ConversationEntityRepositoryImpl> {
  /**
   * Source of the InitInfo passed first to the repository constructor.
   */
  private final Provider<InitInfo> apiProvider;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private ConversationRemoteSourceFactory(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.apiProvider = apiProvider;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static ConversationRemoteSourceFactory create(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new ConversationRemoteSourceFactory(apiProvider, repositoryDelegateProvider);
  }

  /**
   * Usable without providers when both values are already in hand. It adds no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static ConversationEntityRepositoryImpl newInstance(InitInfo initInfo,
      RepositoryDelegate repositoryDelegate) {
    return new ConversationEntityRepositoryImpl(initInfo, repositoryDelegate);
  }

  @Override
  public ConversationEntityRepositoryImpl get() {
    return newInstance(apiProvider.get(), repositoryDelegateProvider.get());
  }
}
