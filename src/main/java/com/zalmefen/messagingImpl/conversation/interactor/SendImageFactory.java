/*
 * Builds a SendImage interactor from eight collaborators: the local settings, conversation and
 * message repositories, a DataLocker, the ChatService, an UploadImageToChat network interactor, an
 * Android Context and a ResourceProvider. create stores one provider per collaborator. get() asks
 * each once, in constructor order, and passes the values to newInstance, which constructs a new
 * SendImage every call.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import android.content.Context;

import app.messaging.ChatService;
import app.messaging.ConversationLocalSettingsRepository;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.chat.UploadImageToChat;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendImageFactory implements Factory<SendImage> {
  /**
   * Supplies the ConversationLocalSettingsRepository, the first constructor argument.
   */
  private final Provider<ConversationLocalSettingsRepository> messageRepositoryProvider;

  private final Provider<ConversationRepository> taskRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the ChatService, passed fourth as conversationGateway.
   */
  private final Provider<ChatService> configProvider;

  private final Provider<MessageRepository> conversationRepositoryProvider;

  private final Provider<UploadImageToChat> uploadImageToChatProvider;

  /**
   * Supplies the Android Context, the seventh argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ResourceProvider, passed last as resourcesManager.
   */
  private final Provider<ResourceProvider> fileProvider;

  /**
   * Private; create forwards its eight providers here in the same order.
   */
  private SendImageFactory(Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ChatService> configProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<UploadImageToChat> uploadImageToChatProvider, Provider<Context> contextProvider,
      Provider<ResourceProvider> fileProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.configProvider = configProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.uploadImageToChatProvider = uploadImageToChatProvider;
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
  }

  public static SendImageFactory create(
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<ConversationRepository> taskRepositoryProvider,
      Provider<DataLocker> dataLockerProvider, Provider<ChatService> configProvider,
      Provider<MessageRepository> conversationRepositoryProvider,
      Provider<UploadImageToChat> uploadImageToChatProvider, Provider<Context> contextProvider,
      Provider<ResourceProvider> fileProvider) {
    return new SendImageFactory(messageRepositoryProvider, taskRepositoryProvider, dataLockerProvider, configProvider, conversationRepositoryProvider, uploadImageToChatProvider, contextProvider, fileProvider);
  }

  /**
   * Argument order matches the SendImage constructor: local settings repository, conversation
   * repository, DataLocker, ChatService, message repository, upload interactor, Context,
   * ResourceProvider.
   */
  public static SendImage newInstance(
      ConversationLocalSettingsRepository localSettingsRepository,
      ConversationRepository conversationRepository, DataLocker dataLocker,
      ChatService conversationGateway, MessageRepository messagesRepository,
      UploadImageToChat uploadImageToChat, Context context, ResourceProvider resourcesManager) {
    return new SendImage(localSettingsRepository, conversationRepository, dataLocker, conversationGateway, messagesRepository, uploadImageToChat, context, resourcesManager);
  }

  @Override
  public SendImage get() {
    // Arguments are evaluated left to right, so the local settings provider is asked first and the
    // ResourceProvider provider last. If one throws, the later ones are not asked and no SendImage
    // is built.
    return newInstance(messageRepositoryProvider.get(), taskRepositoryProvider.get(), dataLockerProvider.get(), configProvider.get(), conversationRepositoryProvider.get(), uploadImageToChatProvider.get(), contextProvider.get(), fileProvider.get());
  }
}
