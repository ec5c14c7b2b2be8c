/*
 * Builds a ConversationLocalSettingsRepositoryImpl from an InitInfo and a RepositoryDelegate,
 * following the same create, newInstance and get() path as the other data factories in this
 * package.
 */
package com.zalmefen.messagingImpl.conversation.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

public final class ConversationLocalSourceFactory implements Factory<ConversationLocalSettingsRepositoryImpl> {
  private final Provider<InitInfo> apiProvider;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * Private constructor; create is the only way in.
   */
  private ConversationLocalSourceFactory(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.apiProvider = apiProvider;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static ConversationLocalSourceFactory create(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new ConversationLocalSourceFactory(apiProvider, repositoryDelegateProvider);
  }

  public static ConversationLocalSettingsRepositoryImpl newInstance(InitInfo initInfo,
      RepositoryDelegate repositoryDelegate) {
    return new ConversationLocalSettingsRepositoryImpl(initInfo, repositoryDelegate);
  }

  @Override
  public ConversationLocalSettingsRepositoryImpl get() {
    // This factory keeps no cached instance: each call asks both providers once and constructs a
    // new repository.
    return newInstance(apiProvider.get(), repositoryDelegateProvider.get());
  }
}
