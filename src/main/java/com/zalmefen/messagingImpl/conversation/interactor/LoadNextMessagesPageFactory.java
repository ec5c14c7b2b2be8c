/*
 * Builds a LoadNextMessagesPage interactor from a ChatService, a ConversationRepository, a
 * MessageRepository and a DataLocker. create keeps one provider per collaborator. get() asks each
 * once, in that order, and hands the values to newInstance, which constructs a new interactor
 * every call.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ChatService;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadNextMessagesPageFactory implements Factory<LoadNextMessagesPage> {
  /**
   * Supplies the ChatService, which newInstance receives as conversationGateway.
   */
  private final Provider<ChatService> configProvider;

  private final Provider<ConversationRepository> taskRepositoryProvider;

  /**
   * Supplies the MessageRepository, third in constructor order, ahead of the DataLocker.
   */
  private final Provider<MessageRepository> conversationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private LoadNextMessagesPageFactory(Provider<ChatService> configProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.configProvider = configProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static LoadNextMessagesPageFactory create(Provider<ChatService> configProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new LoadNextMessagesPageFactory(configProvider, taskRepositoryProvider, conversationRepositoryProvider, dataLockerProvider);
  }

  /**
   * The ChatService goes in as conversationGateway. The parameter order is fixed by the
   * constructor, and no value is checked on the way.
   */
  public static LoadNextMessagesPage newInstance(ChatService conversationGateway,
      ConversationRepository conversationRepository, MessageRepository messagesRepository,
      DataLocker dataLocker) {
    return new LoadNextMessagesPage(conversationGateway, conversationRepository, messagesRepository, dataLocker);
  }

  @Override
  public LoadNextMessagesPage get() {
    return newInstance(configProvider.get(), taskRepositoryProvider.get(), conversationRepositoryProvider.get(), dataLockerProvider.get());
  }
}
