/*
 * Builds a MessageSubscription interactor from a MessageRepository, a DataLocker and a
 * ChatService. create keeps one provider for each. get() asks them once, in that order, and passes
 * the values to newInstance, which constructs a new subscription every call.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ChatService;
import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageSubscriptionFactory implements Factory<MessageSubscription> {
  private final Provider<MessageRepository> conversationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the ChatService, which is passed last, as conversationGateway.
   */
  private final Provider<ChatService> configProvider;

  private MessageSubscriptionFactory(
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ChatService> configProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.configProvider = configProvider;
  }

  public static MessageSubscriptionFactory create(
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ChatService> configProvider) {
    return new MessageSubscriptionFactory(conversationRepositoryProvider, dataLockerProvider, configProvider);
  }

  /**
   * Unlike several sibling factories, this one puts the ChatService last, matching the
   * MessageSubscription constructor order.
   */
  public static MessageSubscription newInstance(MessageRepository messagesRepository,
      DataLocker dataLocker, ChatService conversationGateway) {
    return new MessageSubscription(messagesRepository, dataLocker, conversationGateway);
  }

  @Override
  public MessageSubscription get() {
    return newInstance(conversationRepositoryProvider.get(), dataLockerProvider.get(), configProvider.get());
  }
}
