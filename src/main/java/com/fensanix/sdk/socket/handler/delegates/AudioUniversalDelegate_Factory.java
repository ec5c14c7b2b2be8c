/*
 * Creates AudioUniversalDelegate objects for Dagger by first constructing them from eight
 * dependencies (chat state, profile, history, pagination, typing, transmitter, push handler,
 * agent) and then setting a SharedStorage on the new object. All nine dependencies are held as
 * Providers and resolved only when get() runs. get() combines newInstance with the static storage
 * helper on UserMessageDelegate_MembersInjector, the same helper the other audio and document
 * factories use. Calling newInstance alone leaves storage unset until
 * AudioUniversalDelegate_MembersInjector or that helper is applied.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import inject.Provider;

public final class AudioUniversalDelegate_Factory implements Factory<AudioUniversalDelegate> {
    /**
     * Providers are kept rather than their values, so constructing the factory resolves nothing;
     * each provider is called once per get() call.
     */
    private final Provider<ChatStateRepository> chatStateRepositoryProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<HistoryRepository> historyRepositoryProvider;

    private final Provider<PaginationRepository> paginationRepositoryProvider;

    private final Provider<TypingRepository> typingRepositoryProvider;

    private final Provider<Transmitter> messageTransmitterProvider;

    private final Provider<PushMessageHandler> handlerProvider;

    private final Provider<AgentRepository> agentRepositoryProvider;

    /**
     * Reserved for the post-construction step only; it is not among the constructor arguments, so
     * the delegate cannot rely on storage inside its own constructor.
     */
    private final Provider<SharedStorage> storageProvider;

    /**
     * Copies the providers without validation; a null provider surfaces later as a
     * NullPointerException from get().
     */
    public AudioUniversalDelegate_Factory(
            Provider<ChatStateRepository> chatStateRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<HistoryRepository> historyRepositoryProvider,
            Provider<PaginationRepository> paginationRepositoryProvider,
            Provider<TypingRepository> typingRepositoryProvider,
            Provider<Transmitter> messageTransmitterProvider,
            Provider<PushMessageHandler> handlerProvider,
            Provider<AgentRepository> agentRepositoryProvider,
            Provider<SharedStorage> storageProvider) {
        this.chatStateRepositoryProvider = chatStateRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.paginationRepositoryProvider = paginationRepositoryProvider;
        this.typingRepositoryProvider = typingRepositoryProvider;
        this.messageTransmitterProvider = messageTransmitterProvider;
        this.handlerProvider = handlerProvider;
        this.agentRepositoryProvider = agentRepositoryProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static twin of the constructor with identical parameter order; because every Provider type
     * differs, a misordered call does not compile.
     */
    public static AudioUniversalDelegate_Factory create(
            Provider<ChatStateRepository> chatStateRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<HistoryRepository> historyRepositoryProvider,
            Provider<PaginationRepository> paginationRepositoryProvider,
            Provider<TypingRepository> typingRepositoryProvider,
            Provider<Transmitter> messageTransmitterProvider,
            Provider<PushMessageHandler> handlerProvider,
            Provider<AgentRepository> agentRepositoryProvider,
            Provider<SharedStorage> storageProvider) {
        return new AudioUniversalDelegate_Factory(
                chatStateRepositoryProvider,
                profileRepositoryProvider,
                historyRepositoryProvider,
                paginationRepositoryProvider,
                typingRepositoryProvider,
                messageTransmitterProvider,
                handlerProvider,
                agentRepositoryProvider,
                storageProvider);
    }

    /**
     * Builds the delegate from resolved values only; it performs no member injection, which is why
     * get() follows it with the storage step.
     */
    public static AudioUniversalDelegate newInstance(
            ChatStateRepository chatStateRepository,
            ProfileRepository profileRepository,
            HistoryRepository historyRepository,
            PaginationRepository paginationRepository,
            TypingRepository typingRepository,
            Transmitter messageTransmitter,
            PushMessageHandler handler,
            AgentRepository agentRepository) {
        return new AudioUniversalDelegate(
                chatStateRepository,
                profileRepository,
                historyRepository,
                paginationRepository,
                typingRepository,
                messageTransmitter,
                handler,
                agentRepository);
    }

    /**
     * Returns a new AudioUniversalDelegate on every call, since newInstance always allocates;
     * sharing of the inner dependencies is decided by the providers, not here.
     */
    @Override
    public AudioUniversalDelegate get() {
        // Arguments are evaluated left to right, so providers are resolved in the listed order,
        // and if one throws, the rest are not asked and no object is built.
        AudioUniversalDelegate instance =
                newInstance(
                        chatStateRepositoryProvider.get(),
                        profileRepositoryProvider.get(),
                        historyRepositoryProvider.get(),
                        paginationRepositoryProvider.get(),
                        typingRepositoryProvider.get(),
                        messageTransmitterProvider.get(),
                        handlerProvider.get(),
                        agentRepositoryProvider.get());
        // Runs after construction on purpose: the storage value is obtained last and set through
        // the shared static helper rather than a per-call injector object.
        UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
        // Reached only once both stages are done, so get() never hands out an object lacking its
        // storage.
        return instance;
    }
}
