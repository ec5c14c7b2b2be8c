/*
 * Builds a GetConversation interactor from four collaborators: a ConversationRepository, a
 * ConversationLocalSettingsRepository, a DataLocker and a MessageRepository. create stores one
 * provider per collaborator. get() asks each once, in that order, and passes the values to
 * newInstance, which constructs a new interactor on every call.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ConversationLocalSettingsRepository;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationFactory implements Factory<GetConversation> {
  /**
   * Provides the ConversationRepository, the first constructor argument.
   */
  private final Provider<ConversationRepository> taskRepositoryProvider;

  /**
   * Provides the ConversationLocalSettingsRepository, the second argument.
   */
  private final Provider<ConversationLocalSettingsRepository> messageRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Provides the MessageRepository, which goes last, after the DataLocker.
   */
  private final Provider<MessageRepository> conversationRepositoryProvider;

  private GetConversationFactory(Provider<ConversationRepository> taskRepositoryProvider,
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<MessageRepository> conversationRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  public static GetConversationFactory create(
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<MessageRepository> conversationRepositoryProvider) {
    return new GetConversationFactory(taskRepositoryProvider, messageRepositoryProvider, dataLockerProvider, conversationRepositoryProvider);
  }

  /**
   * Parameters map one to one onto the GetConversation constructor. The provider field names
   * differ from these parameter names, so match by type when editing.
   */
  public static GetConversation newInstance(ConversationRepository conversationRepository,
      ConversationLocalSettingsRepository conversationLocalSettingsRepository,
      DataLocker dataLocker, MessageRepository messagesRepository) {
    return new GetConversation(conversationRepository, conversationLocalSettingsRepository, dataLocker, messagesRepository);
  }

  @Override
  public GetConversation get() {
    return newInstance(taskRepositoryProvider.get(), messageRepositoryProvider.get(), dataLockerProvider.get(), conversationRepositoryProvider.get());
  }
}
