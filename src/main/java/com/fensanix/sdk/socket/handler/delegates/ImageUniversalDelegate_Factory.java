/*
 * Builds ImageUniversalDelegate instances for Dagger from nine dependency sources. Eight of them
 * (chat state, profile, history, pagination, typing, transmitter, push handler, agent) are handed
 * to the delegate's constructor. SharedStorage is injected afterwards through
 * UserMessageDelegate_MembersInjector.injectStorage. The constructor and create merely store the
 * sources, and get() fetches values from them on every call.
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

public final class ImageUniversalDelegate_Factory implements Factory<ImageUniversalDelegate> {
  private final a_2<ChatStateRepository> chatStateRepositoryProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<HistoryRepository> historyRepositoryProvider;

  private final a_2<PaginationRepository> paginationRepositoryProvider;

  private final a_2<TypingRepository> typingRepositoryProvider;

  private final a_2<Transmitter> messageTransmitterProvider;

  private final a_2<PushMessageHandler> handlerProvider;

  private final a_2<AgentRepository> agentRepositoryProvider;

  /**
   * Stored on its own because storage is not a constructor argument; get() sets it on the delegate
   * after building it.
   */
  private final a_2<SharedStorage> storageProvider;

  public ImageUniversalDelegate_Factory(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Records the nine sources without calling them, so making the factory resolves nothing.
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

  public static ImageUniversalDelegate_Factory create(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Static alternative to the constructor, with the same nine sources in the same order.
    return new ImageUniversalDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  public static ImageUniversalDelegate newInstance(ChatStateRepository chatStateRepository,
      ProfileRepository profileRepository, HistoryRepository historyRepository,
      PaginationRepository paginationRepository, TypingRepository typingRepository,
      Transmitter messageTransmitter, PushMessageHandler handler,
      AgentRepository agentRepository) {
    // Uses already resolved values and constructs the delegate directly. Storage injection is not
    // part of this path, so an instance created here outside get() has no SharedStorage set.
    return new ImageUniversalDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }

  @Override
  public ImageUniversalDelegate get() {
    // Resolves the eight constructor dependencies at the moment of the call, in the constructor's
    // parameter order, so every get() produces a separate delegate from whatever the sources
    // currently return.
    ImageUniversalDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // Storage is injected only after construction, so it is not yet set while the delegate's
    // constructor runs. The injectStorage helper from UserMessageDelegate_MembersInjector is
    // reused rather than one dedicated to this type.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }
}
