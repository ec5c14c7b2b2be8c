/*
 * Builds a RequestExecutorContactsRepositoryImpl from an InitInfo and a RepositoryDelegate. get()
 * asks each provider once, InitInfo first, and constructs a new repository on every call.
 */
package com.zalmefen.messagingImpl.conversation.data;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

/**
 * The type built here is also requested by its concrete class by InitFactory in the interactor
 * package.
 */
public final class ConversationStoreFactory implements Factory<RequestExecutorContactsRepositoryImpl> {
  private final Provider<InitInfo> apiProvider;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private ConversationStoreFactory(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.apiProvider = apiProvider;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static ConversationStoreFactory create(Provider<InitInfo> apiProvider,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new ConversationStoreFactory(apiProvider, repositoryDelegateProvider);
  }

  /**
   * Static entry for callers holding both values.
   */
  public static RequestExecutorContactsRepositoryImpl newInstance(InitInfo initInfo,
      RepositoryDelegate repositoryDelegate) {
    return new RequestExecutorContactsRepositoryImpl(initInfo, repositoryDelegate);
  }

  @Override
  public RequestExecutorContactsRepositoryImpl get() {
    return newInstance(apiProvider.get(), repositoryDelegateProvider.get());
  }
}
