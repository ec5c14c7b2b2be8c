/*
 * Builds the Init interactor from eight collaborators: the chat service; the conversation, local
 * settings and message repositories; a DataLocker; RequestExecutorContactsRepositoryImpl,
 * requested by its concrete class, the one ConversationStoreFactory builds; a GetTasksByExecutorId
 * network interactor; and InitInfo. create stores one provider per collaborator. get() asks each
 * once and passes the values to newInstance, which constructs a new Init on every call.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ChatService;
import app.messaging.ConversationLocalSettingsRepository;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.messagingImpl.conversation.data.RequestExecutorContactsRepositoryImpl;
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

public final class InitFactory implements Factory<Init> {
  /**
   * Feeds the first Init argument. The field names in this class do not track the types they
   * provide, so match fields to constructor parameters by type, not by name.
   */
  private final Provider<ChatService> configProvider;

  private final Provider<ConversationRepository> taskRepositoryProvider;

  private final Provider<ConversationLocalSettingsRepository> messageRepositoryProvider;

  private final Provider<MessageRepository> conversationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<RequestExecutorContactsRepositoryImpl> conversationDataSourceProvider;

  /**
   * Supplies the GetTasksByExecutorId network interactor, the seventh argument.
   */
  private final Provider<GetTasksByExecutorId> tasksByExecutorIdProvider;

  private final Provider<InitInfo> apiProvider;

  /**
   * Private; create forwards its eight providers here in the same order.
   */
  private InitFactory(Provider<ChatService> configProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<RequestExecutorContactsRepositoryImpl> conversationDataSourceProvider,
      Provider<GetTasksByExecutorId> tasksByExecutorIdProvider, Provider<InitInfo> apiProvider) {
    this.configProvider = configProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.conversationDataSourceProvider = conversationDataSourceProvider;
    this.tasksByExecutorIdProvider = tasksByExecutorIdProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * The parameter list matches the private constructor and the provider order used in get().
   */
  public static InitFactory create(Provider<ChatService> configProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<RequestExecutorContactsRepositoryImpl> conversationDataSourceProvider,
      Provider<GetTasksByExecutorId> tasksByExecutorIdProvider, Provider<InitInfo> apiProvider) {
    return new InitFactory(configProvider, taskRepositoryProvider, messageRepositoryProvider, conversationRepositoryProvider, dataLockerProvider, conversationDataSourceProvider, tasksByExecutorIdProvider, apiProvider);
  }

  /**
   * The order follows the Init constructor, with ChatService first and InitInfo last. Every type
   * is distinct, so a misplaced argument is a compile error rather than a silent mix-up.
   */
  public static Init newInstance(ChatService chatService,
      ConversationRepository conversationRepository,
      ConversationLocalSettingsRepository conversationLocalSettingsRepository,
      MessageRepository messageRepository, DataLocker dataLocker,
      RequestExecutorContactsRepositoryImpl conversationDataSource,
      GetTasksByExecutorId tasksByExecutorId, InitInfo initInfo) {
    // Pure forwarding: no argument is checked or altered on the way to the Init constructor.
    return new Init(chatService, conversationRepository, conversationLocalSettingsRepository, messageRepository, dataLocker, conversationDataSource, tasksByExecutorId, initInfo);
  }

  @Override
  public Init get() {
    // Arguments are evaluated left to right, so the ChatService provider is asked first and the
    // InitInfo provider last. If any provider throws, later ones are not asked and no Init is
    // built.
    return newInstance(configProvider.get(), taskRepositoryProvider.get(), messageRepositoryProvider.get(), conversationRepositoryProvider.get(), dataLockerProvider.get(), conversationDataSourceProvider.get(), tasksByExecutorIdProvider.get(), apiProvider.get());
  }
}
