/*
 * Builds ImageJpegDelegate instances for Dagger from nine dependency sources. Eight of them (chat
 * state, profile, history, pagination, typing, transmitter, push handler, agent) are passed to the
 * delegate's constructor. SharedStorage is injected afterwards through
 * UserMessageDelegate_MembersInjector.injectStorage. The constructor and create only keep the
 * sources, and each get() call fetches fresh values from them.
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

public final class ImageJpegDelegate_Factory implements Factory<ImageJpegDelegate> {
  private final a_2<ChatStateRepository> chatStateRepositoryProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<HistoryRepository> historyRepositoryProvider;

  private final a_2<PaginationRepository> paginationRepositoryProvider;

  private final a_2<TypingRepository> typingRepositoryProvider;

  private final a_2<Transmitter> messageTransmitterProvider;

  private final a_2<PushMessageHandler> handlerProvider;

  private final a_2<AgentRepository> agentRepositoryProvider;

  /**
   * Kept separately because storage is not among the constructor's parameters; get() sets it on
   * the built instance afterwards.
   */
  private final a_2<SharedStorage> storageProvider;

  public ImageJpegDelegate_Factory(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Stores the nine sources without invoking any of them, so no dependency is resolved when the
    // factory is made.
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

  public static ImageJpegDelegate_Factory create(
      a_2<ChatStateRepository> chatStateRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<HistoryRepository> historyRepositoryProvider,
      a_2<PaginationRepository> paginationRepositoryProvider,
      a_2<TypingRepository> typingRepositoryProvider,
      a_2<Transmitter> messageTransmitterProvider,
      a_2<PushMessageHandler> handlerProvider,
      a_2<AgentRepository> agentRepositoryProvider,
      a_2<SharedStorage> storageProvider) {
    // Static counterpart of the constructor with identical parameters and order.
    return new ImageJpegDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  public static ImageJpegDelegate newInstance(ChatStateRepository chatStateRepository,
      ProfileRepository profileRepository, HistoryRepository historyRepository,
      PaginationRepository paginationRepository, TypingRepository typingRepository,
      Transmitter messageTransmitter, PushMessageHandler handler,
      AgentRepository agentRepository) {
    // Accepts resolved values and constructs the delegate directly. Storage is not set here, so
    // callers using this outside get() receive an instance without SharedStorage injected.
    return new ImageJpegDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }

  @Override
  public ImageJpegDelegate get() {
    // Pulls each of the eight constructor dependencies at call time, following the constructor's
    // parameter order, so every get() returns a newly built delegate.
    ImageJpegDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // Injecting storage after construction means the delegate's constructor has already run when
    // storage arrives. The shared injectStorage helper from UserMessageDelegate_MembersInjector is
    // used here, not a JPEG-specific one.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }
}
