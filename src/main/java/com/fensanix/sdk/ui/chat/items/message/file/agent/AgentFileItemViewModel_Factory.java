/*
 * Produces AgentFileItemViewModel objects that depend on an agent repository and a media
 * repository, each reached through a Provider. The constructor or create() only stores the two
 * Providers. Every get() then asks both Providers for a value and hands them to newInstance(), so
 * a new view model is returned per call.
 */
package com.fensanix.sdk.ui.chat.items.message.file.agent;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;

import dagger.internal.Factory;

import inject.Provider;

public final class AgentFileItemViewModel_Factory implements Factory<AgentFileItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public AgentFileItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public AgentFileItemViewModel get() {
    // Providers are asked again on every call, agent first, then media, instead of being read once
    // when the factory is built.
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static AgentFileItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new AgentFileItemViewModel_Factory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the view model here directly, skipping
   * the Providers.
   */
  public static AgentFileItemViewModel newInstance(AgentRepository agentRepository,
      MediaRepository mediaRepository) {
    return new AgentFileItemViewModel(agentRepository, mediaRepository);
  }
}
