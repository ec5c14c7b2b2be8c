/*
 * Builds ImagePngDelegate instances for Dagger from nine dependency sources. Eight of them (chat
 * state, profile, history, pagination, typing, transmitter, push handler, agent) feed the
 * delegate's constructor. SharedStorage is set afterwards by
 * UserMessageDelegate_MembersInjector.injectStorage. The constructor and create only hold the
 * sources, and values are taken from them only when get() runs, once per call.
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

import fu0.a_2;

public final class ImagePngDelegate_Factory implements Factory<ImagePngDelegate> {
  private final a_2<ChatStateRepository> chatStateRepositoryProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<HistoryRepository> historyRepositoryProvider;

  private final a_2<PaginationRepository> paginationRepositoryProvider;

  private final a_2<TypingRepository> typingRepositoryProvider;

  private final a_2<Transmitter> messageTransmitterProvider;

  private final a_2<PushMessageHandler> handlerProvider;

  private final a_2<AgentRepository> agentRepositoryProvider;

  /**
   * Separate from the other eight because storage does not go through the constructor; get()
   * applies it once the instance exists.
   */
  private final a_2<SharedStorage> storageProvider;

  public ImagePngDelegate_Factory(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Only saves the sources and calls none of them, so dependencies stay unresolved until get().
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

  public static ImagePngDelegate_Factory create(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Static form of the constructor, taking the same nine sources in the same order.
    return new ImagePngDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  public static ImagePngDelegate newInstance(ChatStateRepository chatStateRepository,
      ProfileRepository profileRepository, HistoryRepository historyRepository,
      PaginationRepository paginationRepository, TypingRepository typingRepository,
      Transmitter messageTransmitter, PushMessageHandler handler,
      AgentRepository agentRepository) {
    // Works on already resolved values and calls the constructor directly. Because it skips
    // storage, an instance made here without get() lacks SharedStorage.
    return new ImagePngDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }

  @Override
  public ImagePngDelegate get() {
    // Fetches the eight constructor dependencies when called, in the constructor's parameter
    // order, so each get() yields a new delegate built from the sources' current values.
    ImagePngDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // Storage comes after construction, so the delegate's constructor runs before storage is
    // present. The injectStorage helper from UserMessageDelegate_MembersInjector is reused instead
    // of a PNG-specific one.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }
}
