/*
 * Produces MediaItemViewModel objects for any entry type T that extends HistoryMessageEntry, using
 * an agent repository and a media repository obtained from Providers. The constructor or create()
 * keeps the Providers. Each get() reads both Providers and passes the values to newInstance(),
 * which builds a new view model of the same T as the factory.
 */
package com.fensanix.sdk.ui.chat.items.message.media;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;
import com.fensanix.sdk.ui.chat.items.HistoryMessageEntry;

import dagger.internal.Factory;

import inject.Provider;

public final class MediaItemViewModel_Factory<T extends HistoryMessageEntry> implements Factory<MediaItemViewModel<T>> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MediaItemViewModel<T> get() {
    // Both Providers are read on every call, agent before media; no repository is kept between
    // calls.
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  /**
   * T is fixed by the caller's target type at compile time; through type erasure the factory holds
   * no runtime record of it, so factories made for different T behave the same at run time.
   */
  public static <T extends HistoryMessageEntry> MediaItemViewModel_Factory<T> create(
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaItemViewModel_Factory<T>(agentRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Can be called directly with resolved repositories; T is again inferred from where the result
   * is assigned.
   */
  public static <T extends HistoryMessageEntry> MediaItemViewModel<T> newInstance(
      AgentRepository agentRepository, MediaRepository mediaRepository) {
    return new MediaItemViewModel<T>(agentRepository, mediaRepository);
  }
}
