/*
 * Builds a ConversationGatewayImpl from eight collaborators: InitInfo, a settings store, a server
 * URL resolver, a socket event source, Gson, a notification helper and two chat network
 * interactors. create stores one provider per collaborator. get() asks every provider once, in
 * constructor order, and hands the values to newInstance, which calls the constructor, so each
 * get() yields a new gateway. newInstance also serves callers that already hold the values.
 */
package com.zalmefen.messagingImpl.conversation.data;

import com.google.gson.Gson;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.fcm.notification.NotificationHelper;
import com.zalmefen.network.interactors.chat.GetChatMessages;
import com.zalmefen.network.interactors.chat.NewChatMessage;
import com.zalmefen.socketIo.SocketEventSource;

import app.prefs.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import telsaRia.InitInfo;

public final class ConversationGatewayImplFactory implements Factory<ConversationGatewayImpl> {
  private final Provider<InitInfo> apiProvider;

  /**
   * Gives the gateway the SettingsStore that newInstance receives as appPreference.
   */
  private final Provider<SettingsStore> sessionProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  /**
   * Gives the gateway the SocketEventSource that newInstance receives as socketIoManager.
   */
  private final Provider<SocketEventSource> socketIoClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<NewChatMessage> newChatMessageProvider;

  private final Provider<GetChatMessages> getChatMessagesProvider;

  /**
   * Private: construction goes through create, whose parameter order matches this one.
   */
  private ConversationGatewayImplFactory(Provider<InitInfo> apiProvider,
      Provider<SettingsStore> sessionProvider, Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<SocketEventSource> socketIoClientProvider, Provider<Gson> gsonProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<NewChatMessage> newChatMessageProvider,
      Provider<GetChatMessages> getChatMessagesProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.socketIoClientProvider = socketIoClientProvider;
    this.gsonProvider = gsonProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.newChatMessageProvider = newChatMessageProvider;
    this.getChatMessagesProvider = getChatMessagesProvider;
  }

  public static ConversationGatewayImplFactory create(Provider<InitInfo> apiProvider,
      Provider<SettingsStore> sessionProvider, Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<SocketEventSource> socketIoClientProvider, Provider<Gson> gsonProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<NewChatMessage> newChatMessageProvider,
      Provider<GetChatMessages> getChatMessagesProvider) {
    return new ConversationGatewayImplFactory(apiProvider, sessionProvider, serverUrlResolverProvider, socketIoClientProvider, gsonProvider, notificationHelperProvider, newChatMessageProvider, getChatMessagesProvider);
  }

  /**
   * Arguments go to the ConversationGatewayImpl constructor in the same order they arrive here,
   * with nothing checked or altered on the way.
   */
  public static ConversationGatewayImpl newInstance(InitInfo initInfo,
      SettingsStore appPreference, ServerUrlResolver serverUrlResolver,
      SocketEventSource socketIoManager, Gson gson, NotificationHelper notificationHelper,
      NewChatMessage newChatMessage, GetChatMessages getChatMessages) {
    return new ConversationGatewayImpl(initInfo, appPreference, serverUrlResolver, socketIoManager, gson, notificationHelper, newChatMessage, getChatMessages);
  }

  @Override
  public ConversationGatewayImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // InitInfo first and GetChatMessages last. A provider that throws stops the build before any
    // gateway is made.
    return newInstance(apiProvider.get(), sessionProvider.get(), serverUrlResolverProvider.get(), socketIoClientProvider.get(), gsonProvider.get(), notificationHelperProvider.get(), newChatMessageProvider.get(), getChatMessagesProvider.get());
  }
}
