/*
 * Builds a ReadMessage interactor from a MessageRepository, a DataLocker and two chat network
 * interactors, ReadChatMessage and ReadChatInformationMessage. create stores one provider per
 * collaborator. get() asks each once, in constructor order, and newInstance calls the constructor,
 * so each get() yields a new interactor.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage;
import com.zalmefen.network.interactors.chat.ReadChatMessage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReadMessageFactory implements Factory<ReadMessage> {
  /**
   * Supplies the MessageRepository, passed first as repository.
   */
  private final Provider<MessageRepository> conversationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the ReadChatMessage interactor, the third argument.
   */
  private final Provider<ReadChatMessage> readChatMessageProvider;

  /**
   * Supplies the ReadChatInformationMessage interactor, the fourth and last argument.
   */
  private final Provider<ReadChatInformationMessage> readChatInformationMessageProvider;

  private ReadMessageFactory(Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ReadChatMessage> readChatMessageProvider,
      Provider<ReadChatInformationMessage> readChatInformationMessageProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.readChatMessageProvider = readChatMessageProvider;
    this.readChatInformationMessageProvider = readChatInformationMessageProvider;
  }

  public static ReadMessageFactory create(
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ReadChatMessage> readChatMessageProvider,
      Provider<ReadChatInformationMessage> readChatInformationMessageProvider) {
    return new ReadMessageFactory(conversationRepositoryProvider, dataLockerProvider, readChatMessageProvider, readChatInformationMessageProvider);
  }

  /**
   * The two network interactors arrive as separate values. Their order is fixed by the ReadMessage
   * constructor, and nothing is checked before it is called.
   */
  public static ReadMessage newInstance(MessageRepository repository, DataLocker dataLocker,
      ReadChatMessage readChatMessage,
      ReadChatInformationMessage readChatInformationMessage) {
    return new ReadMessage(repository, dataLocker, readChatMessage, readChatInformationMessage);
  }

  @Override
  public ReadMessage get() {
    // Providers are asked left to right; if one throws, the rest are not asked.
    return newInstance(conversationRepositoryProvider.get(), dataLockerProvider.get(), readChatMessageProvider.get(), readChatInformationMessageProvider.get());
  }
}
