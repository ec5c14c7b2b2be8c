/*
 * Builds DeleteClientUseCase objects for Dagger from eleven providers: shared storage, the logs
 * repository and nine model repositories. These are the same providers ClearUseCase_Factory takes,
 * without the chat-state and profile repositories. Providers are stored at construction and
 * resolved only inside get(), once each and in field order. newInstance() then calls the
 * DeleteClientUseCase constructor, and each get() yields a new use case object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import inject.Provider;

/**
 * Holds nothing but final providers, so one factory instance can serve repeated get() calls from
 * the graph.
 */
public final class DeleteClientUseCase_Factory implements Factory<DeleteClientUseCase> {
  /**
   * Providers are not null-checked. A null one throws NullPointerException when get() first calls
   * it, not when the factory is built.
   */
  private final Provider<SharedStorage> storageProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  /**
   * Parameter order mirrors the fields and the create() signature. All eleven types are distinct,
   * so a misordered call is a compile error rather than a silent swap.
   */
  public DeleteClientUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    // These lines only store references, so no dependency is created while the factory is being
    // built.
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  /**
   * Each call makes eleven provider.get() calls and one new DeleteClientUseCase, so three calls
   * make thirty-three provider calls. An exception from any provider stops construction and
   * reaches the caller.
   */
  @Override
  public DeleteClientUseCase get() {
    // Java evaluates these arguments left to right, so storage is resolved first and the logs
    // repository last.
    return newInstance(
        storageProvider.get(),
        agentRepositoryProvider.get(),
        historyRepositoryProvider.get(),
        paginationRepositoryProvider.get(),
        sendMessageRepositoryProvider.get(),
        typingRepositoryProvider.get(),
        uploadRepositoryProvider.get(),
        pendingRepositoryProvider.get(),
        contactFormRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        logsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call. Nothing here caches it, unlike the holder-based factories
   * for the reconnect strategy and the transmitter.
   */
  public static DeleteClientUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    return new DeleteClientUseCase_Factory(
        storageProvider,
        agentRepositoryProvider,
        historyRepositoryProvider,
        paginationRepositoryProvider,
        sendMessageRepositoryProvider,
        typingRepositoryProvider,
        uploadRepositoryProvider,
        pendingRepositoryProvider,
        contactFormRepositoryProvider,
        ratingRepositoryProvider,
        logsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the resolved dependencies. get() also
   * delegates here, so a change to the DeleteClientUseCase constructor needs updating in this one
   * place.
   */
  public static DeleteClientUseCase newInstance(
      SharedStorage storage,
      AgentRepository agentRepository,
      HistoryRepository historyRepository,
      PaginationRepository paginationRepository,
      SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository,
      UploadRepository uploadRepository,
      PendingRepository pendingRepository,
      ContactFormRepository contactFormRepository,
      RatingRepository ratingRepository,
      LogsRepository logsRepository) {
    return new DeleteClientUseCase(
        storage,
        agentRepository,
        historyRepository,
        paginationRepository,
        sendMessageRepository,
        typingRepository,
        uploadRepository,
        pendingRepository,
        contactFormRepository,
        ratingRepository,
        logsRepository);
  }
}
