/*
 * Builds ClearUseCase objects for Dagger from thirteen providers: shared storage, the logs
 * repository and eleven model repositories. The constructor and create() only store the providers.
 * Nothing is resolved until get() runs, which calls each provider's get() once, in field order,
 * and passes the results by position to newInstance(). newInstance() is the single place that
 * calls the ClearUseCase constructor, so the graph path through get() and direct callers share one
 * argument order. Every get() returns a new ClearUseCase, and whether its repositories are shared
 * objects depends on the providers passed in.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import inject.Provider;

/**
 * Implements Dagger's Factory so the graph can request ClearUseCase through get(). Instances hold
 * only the final provider fields below, so one factory can serve many get() calls.
 */
public final class ClearUseCase_Factory implements Factory<ClearUseCase> {
  /**
   * Provider fields are final and never reassigned, and none is null-checked. A null provider
   * shows up as a NullPointerException only when get() dereferences it.
   */
  private final Provider<SharedStorage> storageProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  /**
   * The constructor and create() take the providers in the same order as the fields. Every
   * parameter type differs, so passing them out of order fails to compile instead of swapping
   * dependencies.
   */
  public ClearUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    // These lines only store references. No provider.get() happens here, so building the factory
    // does not force any repository to be created.
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  /**
   * Resolves all thirteen dependencies on each call: two get() calls on one factory mean
   * twenty-six provider.get() calls and two separate ClearUseCase objects. If any provider throws,
   * the exception propagates and no use case is built.
   */
  @Override
  public ClearUseCase get() {
    // Java evaluates these arguments left to right, so storage is resolved first and the logs
    // repository last.
    return newInstance(
        storageProvider.get(),
        agentRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        historyRepositoryProvider.get(),
        paginationRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        sendMessageRepositoryProvider.get(),
        typingRepositoryProvider.get(),
        uploadRepositoryProvider.get(),
        pendingRepositoryProvider.get(),
        contactFormRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        logsRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory on each call. Unlike the
   * no-argument factories, there is no shared instance.
   */
  public static ClearUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider) {
    return new ClearUseCase_Factory(
        storageProvider,
        agentRepositoryProvider,
        chatStateRepositoryProvider,
        historyRepositoryProvider,
        paginationRepositoryProvider,
        profileRepositoryProvider,
        sendMessageRepositoryProvider,
        typingRepositoryProvider,
        uploadRepositoryProvider,
        pendingRepositoryProvider,
        contactFormRepositoryProvider,
        ratingRepositoryProvider,
        logsRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so code holding concrete repositories can build a
   * ClearUseCase without any providers. The argument order here must match the ClearUseCase
   * constructor's parameters.
   */
  public static ClearUseCase newInstance(
      SharedStorage storage,
      AgentRepository agentRepository,
      ChatStateRepository chatStateRepository,
      HistoryRepository historyRepository,
      PaginationRepository paginationRepository,
      ProfileRepository profileRepository,
      SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository,
      UploadRepository uploadRepository,
      PendingRepository pendingRepository,
      ContactFormRepository contactFormRepository,
      RatingRepository ratingRepository,
      LogsRepository logsRepository) {
    return new ClearUseCase(
        storage,
        agentRepository,
        chatStateRepository,
        historyRepository,
        paginationRepository,
        profileRepository,
        sendMessageRepository,
        typingRepository,
        uploadRepository,
        pendingRepository,
        contactFormRepository,
        ratingRepository,
        logsRepository);
  }
}
