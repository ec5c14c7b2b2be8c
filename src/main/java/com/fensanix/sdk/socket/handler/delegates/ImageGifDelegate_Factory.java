/*
 * Builds ImageGifDelegate instances for Dagger from nine dependency sources. Eight of them (chat
 * state, profile, history, pagination, typing, transmitter, push handler, agent) go to the
 * delegate's constructor. SharedStorage is set afterwards through
 * UserMessageDelegate_MembersInjector.injectStorage. The constructor and create only store the
 * sources, and values are fetched from them only inside get(), once per call.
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

public final class ImageGifDelegate_Factory implements Factory<ImageGifDelegate> {
  private final a_2<ChatStateRepository> chatStateRepositoryProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<HistoryRepository> historyRepositoryProvider;

  private final a_2<PaginationRepository> paginationRepositoryProvider;

  private final a_2<TypingRepository> typingRepositoryProvider;

  private final a_2<Transmitter> messageTransmitterProvider;

  private final a_2<PushMessageHandler> handlerProvider;

  private final a_2<AgentRepository> agentRepositoryProvider;

  /**
   * Held apart from the other eight because storage is not a constructor argument; get() applies
   * it to the finished instance instead.
   */
  private final a_2<SharedStorage> storageProvider;

  public ImageGifDelegate_Factory(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Only records the sources without calling them, so creating the factory resolves no
    // dependency yet.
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

  public static ImageGifDelegate_Factory create(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Static equivalent of the constructor, taking the same nine sources in the same order.
    return new ImageGifDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  public static ImageGifDelegate newInstance(ChatStateRepository chatStateRepository,
      ProfileRepository profileRepository, HistoryRepository historyRepository,
      PaginationRepository paginationRepository, TypingRepository typingRepository,
      Transmitter messageTransmitter, PushMessageHandler handler,
      AgentRepository agentRepository) {
    // Takes already resolved values and calls the constructor directly. It does not set storage,
    // so an instance built here without going through get() has no SharedStorage injected.
    return new ImageGifDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }

  @Override
  public ImageGifDelegate get() {
    // Resolves the eight constructor dependencies at call time, in the constructor's parameter
    // order, so each get() builds a new delegate from whatever the sources return at that moment.
    ImageGifDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // Storage is applied after construction, so the delegate's constructor runs before storage is
    // set. The injectStorage helper from UserMessageDelegate_MembersInjector is reused here rather
    // than a helper specific to this type.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }
}
