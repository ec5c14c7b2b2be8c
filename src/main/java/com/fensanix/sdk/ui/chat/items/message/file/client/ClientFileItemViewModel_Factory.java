/*
 * Produces ClientFileItemViewModel objects from an agent repository and a media repository
 * supplied by Providers. Building the factory through its constructor or create() just keeps the
 * two Providers. Each get() pulls one value from each Provider and passes them to newInstance(),
 * yielding a new view model every time.
 */
package com.fensanix.sdk.ui.chat.items.message.file.client;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;

import dagger.internal.Factory;

import inject.Provider;

public final class ClientFileItemViewModel_Factory implements Factory<ClientFileItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ClientFileItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public ClientFileItemViewModel get() {
    // Both Providers are queried on each call, agent before media, and nothing is cached in the
    // factory.
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static ClientFileItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ClientFileItemViewModel_Factory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Usable directly with already-resolved repositories, bypassing the stored Providers.
   */
  public static ClientFileItemViewModel newInstance(AgentRepository agentRepository,
      MediaRepository mediaRepository) {
    return new ClientFileItemViewModel(agentRepository, mediaRepository);
  }
}
