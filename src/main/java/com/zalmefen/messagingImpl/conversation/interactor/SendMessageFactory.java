/*
 * Builds SendMessage objects for Dagger's object graph from eight dependencies, which include
 * repositories, a ChatService, a DataLocker, InitInfo and two RequestExecutorContacts
 * collaborators. `create` wraps the eight providers. `get` resolves them in declaration order and
 * hands the values to `newInstance`, the one place the SendMessage constructor is called. The
 * factory stores providers rather than values, so every `get` asks them again. Whether two
 * SendMessage objects share a dependency depends on how that type is scoped in the graph, not on
 * this class.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ChatService;
import app.messaging.ConversationLocalSettingsRepository;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.messagingImpl.conversation.data.RequestExecutorContactsRepositoryImpl;
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts;
import dagger.internal.Factory;
import dagger.internal.Provider;
import telsaRia.InitInfo;

/**
 * As a Dagger Factory it can stand wherever the graph needs a provider of SendMessage.
 */
public final class SendMessageFactory implements Factory<SendMessage> {
    private final Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider;

    private final Provider<ConversationRepository> conversationRepositoryProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<ChatService> chatServiceProvider;

    private final Provider<MessageRepository> messageRepositoryProvider;

    private final Provider<InitInfo> initInfoProvider;

    private final Provider<RequestExecutorContacts> requestExecutorContactsProvider;

    private final Provider<RequestExecutorContactsRepositoryImpl> requestExecutorContactsRepositoryProvider;

    /**
     * Private, so `create` is the only way to obtain a factory.
     */
    private SendMessageFactory(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<ConversationRepository> conversationRepositoryProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<InitInfo> initInfoProvider,
            Provider<RequestExecutorContacts> requestExecutorContactsProvider,
            Provider<RequestExecutorContactsRepositoryImpl> requestExecutorContactsRepositoryProvider) {
        this.conversationLocalSettingsRepositoryProvider = conversationLocalSettingsRepositoryProvider;
        this.conversationRepositoryProvider = conversationRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.initInfoProvider = initInfoProvider;
        this.requestExecutorContactsProvider = requestExecutorContactsProvider;
        this.requestExecutorContactsRepositoryProvider = requestExecutorContactsRepositoryProvider;
    }

    @Override
    public SendMessage get() {
        // Eight provider calls run left to right as written. If any of them throws, no SendMessage
        // is built, and the values already resolved are not passed anywhere.
        return newInstance(conversationLocalSettingsRepositoryProvider.get(), conversationRepositoryProvider.get(), dataLockerProvider.get(), chatServiceProvider.get(), messageRepositoryProvider.get(), initInfoProvider.get(), requestExecutorContactsProvider.get(), requestExecutorContactsRepositoryProvider.get());
    }

    public static SendMessageFactory create(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<ConversationRepository> conversationRepositoryProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<InitInfo> initInfoProvider,
            Provider<RequestExecutorContacts> requestExecutorContactsProvider,
            Provider<RequestExecutorContactsRepositoryImpl> requestExecutorContactsRepositoryProvider) {
        return new SendMessageFactory(conversationLocalSettingsRepositoryProvider, conversationRepositoryProvider, dataLockerProvider, chatServiceProvider, messageRepositoryProvider, initInfoProvider, requestExecutorContactsProvider, requestExecutorContactsRepositoryProvider);
    }

    /**
     * Builds a SendMessage straight from ready values, with no providers involved. Each parameter
     * goes to the constructor argument in the same position.
     */
    public static SendMessage newInstance(
            ConversationLocalSettingsRepository conversationLocalSettingsRepository,
            ConversationRepository conversationRepository,
            DataLocker dataLocker,
            ChatService chatService,
            MessageRepository messageRepository,
            InitInfo initInfo,
            RequestExecutorContacts requestExecutorContacts,
            RequestExecutorContactsRepositoryImpl requestExecutorContactsRepository) {
        // Arguments map by position. The compiler rejects a swap only when the two types cannot be
        // assigned to each other, so reorder this call together with the SendMessage constructor.
        return new SendMessage(conversationLocalSettingsRepository, conversationRepository, dataLocker, chatService, messageRepository, initInfo, requestExecutorContacts, requestExecutorContactsRepository);
    }
}
