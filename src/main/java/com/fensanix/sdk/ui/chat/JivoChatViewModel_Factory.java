/*
 * Assembles a JivoChatViewModel from seventeen dependencies: fourteen repositories (agent,
 * profile, connection state, chat state, history, pagination, sending, typing, logs, upload,
 * pending, contact form, unsupported and rating), a Transmitter, shared storage and an SdkContext.
 * Each dependency arrives as a Provider kept in a final field, and get() resolves every provider
 * once and hands the results to newInstance, which calls the view model constructor. create
 * mirrors the constructor for callers that want a static method, and newInstance serves callers
 * that already hold resolved values.
 */
package com.fensanix.sdk.ui.chat;

import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JivoChatViewModel_Factory implements Factory<JivoChatViewModel> {
  /**
   * The seventeen provider fields are assigned once in the constructor and read only in get();
   * their order matches the parameter order of the constructor, create, newInstance and the view
   * model's own constructor.
   */
  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  /**
   * Named messageTransmitterProvider but typed Provider<Transmitter>; its value becomes the
   * messageTransmitter argument, ninth in every parameter list.
   */
  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<SharedStorage> storageProvider;

  /**
   * The SdkContext is the thirteenth dependency, passed between shared storage and the pending
   * repository.
   */
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<UnsupportedRepository> unsupportedRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  public JivoChatViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<SharedStorage> storageProvider,
      Provider<SdkContext> sdkContextProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    // The constructor only copies references and calls no provider, so building the factory
    // creates no repository, transmitter or storage object.
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.storageProvider = storageProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.unsupportedRepositoryProvider = unsupportedRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  /**
   * Takes the same seventeen providers in the same order as the constructor and simply forwards
   * them; adding or removing a dependency means changing the fields, the constructor, create,
   * newInstance and get together so the lists stay aligned.
   */
  public static JivoChatViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<SharedStorage> storageProvider,
      Provider<SdkContext> sdkContextProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new JivoChatViewModel_Factory(agentRepositoryProvider, profileRepositoryProvider, connectionStateRepositoryProvider, chatStateRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, sendMessageRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, logsRepositoryProvider, uploadRepositoryProvider, storageProvider, sdkContextProvider, pendingRepositoryProvider, contactFormRepositoryProvider, unsupportedRepositoryProvider, ratingRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely: whatever instances are passed in go straight into the
   * JivoChatViewModel constructor, so the caller controls which objects are shared.
   */
  public static JivoChatViewModel newInstance(AgentRepository agentRepository,
      ProfileRepository profileRepository, ConnectionStateRepository connectionStateRepository,
      ChatStateRepository chatStateRepository, HistoryRepository historyRepository,
      PaginationRepository paginationRepository, SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository, Transmitter messageTransmitter,
      LogsRepository logsRepository, UploadRepository uploadRepository, SharedStorage storage,
      SdkContext sdkContext, PendingRepository pendingRepository,
      ContactFormRepository contactFormRepository, UnsupportedRepository unsupportedRepository,
      RatingRepository ratingRepository) {
    // Argument order here must match the JivoChatViewModel constructor position by position, from
    // agent repository first to rating repository last.
    return new JivoChatViewModel(agentRepository, profileRepository, connectionStateRepository, chatStateRepository, historyRepository, paginationRepository, sendMessageRepository, typingRepository, messageTransmitter, logsRepository, uploadRepository, storage, sdkContext, pendingRepository, contactFormRepository, unsupportedRepository, ratingRepository);
  }

  @Override
  public JivoChatViewModel get() {
    // Providers are resolved left to right, agent repository first and rating repository last; if
    // one throws, those before it have already been called and no view model is returned. Each
    // call creates a new JivoChatViewModel, even when some providers hand back the same shared
    // objects every time.
    return newInstance(agentRepositoryProvider.get(), profileRepositoryProvider.get(), connectionStateRepositoryProvider.get(), chatStateRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), sendMessageRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), logsRepositoryProvider.get(), uploadRepositoryProvider.get(), storageProvider.get(), sdkContextProvider.get(), pendingRepositoryProvider.get(), contactFormRepositoryProvider.get(), unsupportedRepositoryProvider.get(), ratingRepositoryProvider.get());
  }
}
